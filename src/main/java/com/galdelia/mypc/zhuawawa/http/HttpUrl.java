/*
 * Holds the request URLs as string constants, each built by appending a path to one of several
 * base URLs that pick the host and API version. Each constant is a static final concatenation of
 * literals, so it is a compile-time constant that Java copies into calling classes, and changing a
 * value needs those classes rebuilt. Endpoints on the same host share one base, so moving a
 * service means editing only its base constant.
 */
package com.galdelia.mypc.zhuawawa.http;

/**
 * HttpUrl
 * All API urls goes there:
 */
public class HttpUrl {
    /**
     * The only instance field; every URL is static, so no instance is needed to read them.
     */
    public String json1;

    /**
     * ============== CONFIGURE BASE URLS FOR API ENDPOINTS AND ENVIRONMENTS ============
     */


    /**
     * 测试账号登录
     */
    public static final String LOGIN = "https://user.api.main.service.example/api/v1/test/account/login";

    /**
     * Base for user and account endpoints; it has no trailing slash, so every path added to it
     * starts with a slash.
     */
    public static final String BASIC_USER = "https://user.api.main.service.example/api/v1";

    /**
     * Adds the user segment once, so BASIC_USER_USER + "/task" yields the same prefix as
     * BASIC_USER + "/user/task", the form several later constants use.
     */
    public static final String BASIC_USER_USER = BASIC_USER + "/user";

    public static final String BASIC_POST = "https://post.api.main.service.example/api/v1";
    /**
     * Same host as BASIC_POST but version 2; only the single-post and news-list endpoints use it.
     */
    public static final String BASIC_POST_V2 = "https://post.api.main.service.example/api/v2";
    /**
     * Only the two withdrawal endpoints use this base.
     */
    public static final String BASIC_WALE = "https://main.api.service.example/api/v1";
    /**
     * Base for the doll-draw issue, order, winner, participant and help-list endpoints.
     */
    public static final String BASIC_WABAO = "https://api.wabao.main.service.example/api/v1";
    /**
     * Unlike the other bases this one ends with a slash, so the paths appended to it start without
     * one, as in QUNCHANNEL; adding a leading slash would produce a double slash.
     */
    public static final String BASIC_QUN = "https://qun.api.main.service.example/api/v1/";
    /**
     * 获取用户基本信息
     */
    public static final String USERINFO = BASIC_USER + "/user/get";
    /**
     * 用户登录
     */
    public static final String WXLOGIN = BASIC_USER + "/wx/login/code";
    /**
     * Both phone-binding paths sit under the user segment, and the code-sending URL is the binding
     * URL plus "/send/code".
     */
    public static final String SENDCODE = BASIC_USER_USER + "/bind/tel/send/code";
    public static final String BINDTEL = BASIC_USER_USER + "/bind/tel";
    /**
     * 获取短信验证码
     */
    public static final String MOBLIECODE = BASIC_USER + "/mobile/getcode";
    /**
     * 手机号登录
     */
    public static final String MOBILELOGIN = BASIC_USER + "/mobile/login";
    /**
     * 福币流水
     */
    public static final String ASSETSLOG = BASIC_USER_USER + "/assets/log";
    /**
     * 福币兑换成抽抽
     */
    public static final String ASSETSEXCHANGE = BASIC_USER_USER + "/exchange";
    /**
     * 签到
     */
    public static final String CHECKIN = BASIC_USER + "/user/check_in";
    /**
     * 分享福币接口
     */
    public static final String SHAREIN = BASIC_USER + "/user/share";
    /**
     * 任务列表
     */
    public static final String TASK = BASIC_USER_USER + "/task";
    /**
     * 任务奖励
     */
    public static final String TASKREWARD = BASIC_USER + "/user/invite/task/reward";
    /**
     * 用户反馈
     */
    public static final String FEEDBACK = BASIC_USER + "/user/feedback/submit";
    /**
     * 玩家反馈提交种子用户token
     */
    public static final String FEEDBACKTOKEN = BASIC_USER + "/user/feedback/update/token";
    /**
     * 版本信息
     */
    public static final String VERSION = BASIC_USER + "/version/get";
    /**
     * 是否有未读反馈
     */
    public static final String READUPDATE = BASIC_USER + "/user/read/update";
    /**
     * 刷新 token
     */
    public static final String TOKENGET = BASIC_USER + "/user/refresh/token";
    /**
     * 邀请码填写
     */
    public static final String INVITEINPUT = BASIC_USER + "/user/invite/code/input";
    /**
     * 获取邀请码
     */
    public static final String INVITEGET = BASIC_USER + "/user/invite/code/get";
    /**
     * 获取祈愿日志
     */
    public static final String FORTUNE = BASIC_USER + "/user/fortune/log";
    /**
     * 电竞模块开启状态
     */
    public static final String PSTATE = BASIC_POST + "/ps/state";

    /**
     * 获取邀请基本信息
     */
    public static final String INVITINFO = BASIC_USER + "/user/invite/info";
    /**
     * 邀请列表
     */
    public static final String INVITELIST = BASIC_USER + "/user/invite/list";
    /**
     * Lists the posts of one author; it lives on the post host like the subscribe endpoints below.
     */
    public static final String AUTHORLIST = BASIC_POST + "/post/author/post/list";
    /**
     * 关注博主 关注状态  取消关注
     **/
    public static final String SUB = BASIC_POST + "/post/author/sub";
    /**
     * Shares the subscribe path and adds "/state", so a change to the subscribe path must be
     * mirrored here.
     */
    public static final String SUBSTATE = BASIC_POST + "/post/author/sub/state";
    public static final String UNSUB = BASIC_POST + "/post/author/unsub";
    /**
     * Reads one post through the version 2 base, unlike the comment and like endpoints on version
     * 1.
     */
    public static final String NEWSONE = BASIC_POST_V2 + "/post/get";


    /**
     * 聊天
     **/
    public static final String QUNCHANNEL = BASIC_QUN + "qun/class/list";
    /**
     * No leading slash here, since BASIC_QUN already ends with one.
     */
    public static final String QUNGET = BASIC_QUN + "qun/post/get";
    public static final String QUNLSIT = BASIC_QUN + "qun/post/list";
    public static final String QUNRECOMMEND = BASIC_QUN + "qun/recommend";
    public static final String QUNADD = BASIC_QUN + "qun/add";

    /**
     * 红包接口
     **/
    public static final String NEWHB = BASIC_USER + "/user/new/hb";
    /**
     * Its path is HBKEY's path followed by "/get", both on the post host.
     */
    public static final String KEYGET = BASIC_POST + "/hb/origin/key/get";

    // 获取上传资源的token
    public static final String UPLOADTOKEN = BASIC_POST + "/post/upload/token";
    // 福币兑藏币
    public static final String CHARGEBAO = BASIC_POST + "/hb/recharge_create";
    // 藏币方式获取
    public static final String HBCONFIG = BASIC_POST + "/hb/config/get";
    // 获取红包
    public static final String HBGET = BASIC_POST + "/hb/origin/get";
    // 红包接收记录
    public static final String RECEIVELIST = BASIC_POST + "/hb/mymoney/list";
    // 发红包记录
    public static final String SENDLOG = BASIC_POST + "/hb/send/list";
    // 发藏币
    public static final String CHARGEBAO_1 = BASIC_POST + "/hb/create";
    //新用户红包
    public static final String XINRENHB = BASIC_POST + "/new/user/hb/create";
    // 藏币充值查询
    public static final String RECHARGEGET = BASIC_POST + "/recharge/state/get";
    /**
     * Prefix of KEYGET's path; editing this path alone leaves KEYGET pointing at the old location.
     */
    public static final String HBKEY = BASIC_POST + "/hb/origin/key";
    //邀请码红包
    public static final String BINGHB = BASIC_POST + "/new/user/hb/key/create";
    /**
     * BINGHB is this path plus "/create", so the two stay paired.
     */
    public static final String SEND_CODE = BASIC_POST + "/new/user/hb/key";


            //提现历史
    public static final String WITHDRAWLIST = BASIC_WALE + "/withdraw/list";
    //申请提现
    public static final String WDAPPLY = BASIC_WALE + "/withdraw/apply";

    /**
     * 评论
     **/
    public static final String COMMENTADD = BASIC_POST + "/post/comment/add";
    public static final String COMMENTLIST = BASIC_POST + "/post/comment/list";
    public static final String COMMENTLIST1 = BASIC_POST + "/post/comment/list/comment-id";

    // 点赞
    public static final String LIKEADD = BASIC_POST + "/post/like/add";
    /**
     * Chest state and chest open use the user host, though the nearby like endpoints use the post
     * host.
     */
    public static final String CHESTSTATE = BASIC_USER + "/user/chest/state";
    public static final String CHESTOPEN = BASIC_USER + "/user/chest/open";

    public static final String LIKEADDCOMMENT = BASIC_POST + "/post/comment/like/add";
    /**
     * Also a user-host endpoint, despite sitting among post-host comment and like URLs.
     */
    public static final String HBCINFOS = BASIC_USER + "/user/check-in-chest/info";
    // 首页新闻列表
    public static final String NEWSLIST = BASIC_POST_V2 + "/post/list";
    // 首页新闻标题
    public static final String NEWSTYPE = BASIC_POST + "/post/channel/list";
    // 获取往期信息/抽娃娃信息
    public static final String LUCKYLIST = BASIC_WABAO + "/wabao/issue/list";
    // 获取福袋信息/抽娃娃信息
    public static final String LUCKYISSUESINFO = BASIC_WABAO + "/wabao/issue/get";
    // 提交抽娃娃信息
    public static final String ISSUESORDER = BASIC_WABAO + "/wabao/order/add";
    // 最近抽娃娃信息
    public static final String WABAORECENT = BASIC_WABAO + "/wabao/lucky/list";
    /**
     * Order list for the doll draw, sharing its base with ISSUESORDER, which submits orders.
     */
    public static final String WABAORDERS = BASIC_WABAO + "/wabao/order/list";
    // 中奖记录
    public static final String WINNINGLIST = BASIC_WABAO + "/wabao/product/won/list";
    // 每期参与用户
    public static final String WABAOPLAYERS = BASIC_WABAO + "/wabao/issue/participant/list";
    // 求助列表
    public static final String HELPLIST = BASIC_WABAO + "/wabao/bangwa/list";
    // 发布帖子
    public static final String POSTADD = BASIC_POST + "/post/add";
    // 获取用户受邀参与奖励
    public static final String QMINCOME = BASIC_USER + "/user/qm/income";


}
