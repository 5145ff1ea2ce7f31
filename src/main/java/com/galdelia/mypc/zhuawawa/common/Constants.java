package com.galdelia.mypc.zhuawawa.common;

import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;

/**
 * =========================================================
 * 描述：全局常量与运行时共享状态（登录令牌、用户信息、分享内容、抽奖概率等）
 * <p>
 * The fields are plain static state read and written by the screens; nothing here is persisted
 * (ClientConfig does that).
 * ==========================================================
 */
public class Constants {

    /** 登录令牌，Retrofit 请求的 Authorization 头 */
    public static String TOKEN;

    /** 用户 id */
    public static int UID;

    /** 用户昵称 */
    public static String USER_NAME;

    /** 用户头像 */
    public static String USER_HEAD_URL;

    /** 最近一次获取的用户信息 */
    public static UserInfoBean USERINFOBEAN;

    /** 是否显示公众号(ps)文章 */
    public static boolean isPsStutas;

    /** 图片地址后缀（图片处理参数），由新闻配置下发 */
    public static String IMAGE_FORMAT = "";

    /** 文章分享地址模板，{{post_id}} 与 {{channel}} 会被替换；新闻配置下发后覆盖 */
    public static String ARTICLE_URL = "https://share.example/reading.html?post_id={{post_id}}&channel={{channel}}";

    /** 分享文章的标题 */
    public static String SHARE_ARTICLE_TITLE;

    /** 分享文章的缩略图 */
    public static String SHARE_ARTICLE_ICON = "https://share.example/icon.png";

    /** 分享文章的 id，小于 0 表示分享的不是文章 */
    public static int SHARE_ARTICLE_ID = -1;

    /** 微信回调类型：0 登录授权，1、2 分享收益，3、4 普通分享 */
    public static int WXFLAG;

    /** 今日是否已签到 */
    public static boolean HAS_SIGNED;

    /** 抽奖券各等级的中奖概率 */
    public static int LEVEL_ONE;
    public static int LEVEL_TWO;
    public static int LEVEL_THREE;

    /**
     * 时间轴节点状态
     */
    public enum OrderStatus {
        COMPLETED,
        ACTIVE,
        INACTIVE
    }
}
