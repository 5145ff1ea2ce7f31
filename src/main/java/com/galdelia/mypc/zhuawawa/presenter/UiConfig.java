/*
 * Holds string names for screens and flows, such as the current layout, login, withdrawal and red
 * packet. They are plain case-sensitive literals, so matches against them must be exact.
 */
package com.galdelia.mypc.zhuawawa.presenter;

public class UiConfig {

	/** 当前布局名称 */
	public static final String MAIN = "main";
	public static final String READ = "read";
	public static final String BIND = "bind";
	public static final String EDITINFO = "EditinfoActivity";
	public static final String MINEINTENT_1 = "MineFragment1";

	/** 登录注册 */
	public static final String LOGININTENT = "login";

	/** 提现 **/
	public static final String TIXIAN = "Tixian";

	/** 提现1 **/
	public static final String TIXIAN_1 = "Tixian1";

	/** 红包 **/
	public static final String HONGBAO = "Hongbao";

}
