package com.galdelia.mypc.zhuawawa.base.base;

/**
 * BaseApplication registers BASIC_DOLL with RetrofitUrlManager under the key DOLL_DOMAIN_NAME.
 */
public interface BaseApi {
    /**
     * =============== 域名配置 ===============
     */
    String DOLL_DOMAIN_NAME = "doll";//玩偶娃娃
    String BASIC_DOLL = "https://api.doll.example/";//玩偶娃娃


}
