/*
 * Holds mutable static state for the logged-in session, next to nested interfaces of fixed codes.
 * The state is a token, user info, and coin and diamond totals. The codes cover server responses,
 * dialog kinds, VIP levels, chest states, charge flags, an event tag, bit-built operation ids,
 * claw movement commands and numbered requests. The static fields stay null or 0 until some code
 * assigns them, and any code can read or overwrite them without synchronization.
 */
package com.galdelia.mypc.zhuawawa.doll.common;

import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;

public class Constants {

    /**
     * Static and not final, so it is null until assigned and every reader sees the last value
     * written.
     */
    public static String TOKEN;

    public static UserInfoBean.DataBean USERINFO_BEAN;

    /**
     * Defaults to 0 until assigned; like the diamond total below, it is a plain int with no bounds
     * check.
     */
    public static int TOTAL_COIN;
    public static int TOTAL_DIAMOND;//玩家拥有的娃娃币


    /**
     * 返回码
     */
    public interface ReponseCode {
        /**
         * 请求成功
         */
        int REQUEST_SUCCESS = 200;

        /**
         * 服务器请求错误
         */
        int SERVER_REQUEST_ERROR = 500001;

        /**
         * 请求需要登录
         */
        int REQUEST_NOT_LOGIN = 402001;

        /**
         * 平台币不足
         */
        int BALANCE_NOT_ENOUGH = 403024;

        /**
         * 玩家正在使用
         */
        int GAME_HAVE_USE = 500100;

        /**
         * 游戏启动失败
         */
        int GAME_START_FAIL = 500101;

        /**
         * 游戏已下线
         */
        int GAME_HAVE_OFFLINE = 500102;

    }



    /**
     * 对话框type
     */
    public interface DialogType {

        /**
         * Values 0 to 5 are distinct, so one int picks exactly one dialog kind.
         */
        int CATCH_DOLL_SUCCESS = 0;//抓到娃娃对话框
        int CATCH_DOLL_FAIL = 1;//没抓到娃娃对话框
        int CATCH_NOT_ENOUGH_DIAMOND = 2;//娃娃币不足无法抓取
        int CATCH_OVERLORD_SUCCESS = 3;//霸主模式抓到
        int CATCH_OVERLORD_FAIL = 4;//霸主模式没抓到
        int GAME_INFO_HINT = 5;//房间使用规则
    }

    /**
     * VIP等级
     */
    public interface VipLevel {
        int VIP_LEVEL_ONE = 1;
        int VIP_LEVEL_TWO = 2;
        int VIP_LEVEL_THREE = 3;
        int VIP_LEVEL_FOUR = 4;
    }

    /**
     * 宝箱开启状态
     */
    public interface TreasureStatus {
        /**
         * Ordered from closed to openable as 0, 1, 2.
         */
        int CLOSE = 0;//关闭
        int HALF_OPEN = 1;//半开
        int OPEN = 2;//可开启
    }

    /**
     * VIP道具是否能充值
     */
    public interface ChargeAble {
        /**
         * Neither flag is 0, so an int left at its default matches neither.
         */
        int CAN = 1;//能
        int NOT_CAN = 2;//不能
    }

    public interface VipChargeType {
        int PASS = 1;//入场券
        int UPDATE = 2;//升级
        int RENEWAL_FEE = 3;//VIP续费
    }


    /**
     * RxBus事件标签
     */
    public interface EventTag {
        String DOLL = "doll";
    }

    /**
     * Ids are built from bit flags, and BASE sets bit 13, which is 8192.
     */
    public interface OperateId {
        /**
         * 操作娃娃机
         */
        int BASE = 1 << 13;
        /**
         * ORing in bit 0 gives 8192 | 1 = 8193, which keeps the BASE bit set.
         */
        int ENTER_ROOM = BASE | (1 << 0);
    }

    /**
     * Each direction has a start command and a release command whose string is the start letter
     * followed by r, such as l and lr.
     */
    public interface DollOperateCmd {

        //开始
        String go = "g";

        //上开始
        String UP = "u";

        //上释放
        String UP_RELEASE = "ur";

        //左开始
        String LEFT = "l";

        //左释放
        String LEFT_RELEASE = "lr";

        //右开始
        String RIGHT = "r";

        //右释放
        String RIGHT_RELEASE = "rr";

        //下开始
        String DOWN = "d";

        //下释放
        String DOWN_RELEASE = "dr";

    }

    /**
     * 娃娃机==========================
     */
    public interface RequestApiNum {
        /**
         * Request numbers run consecutively from 800 to 816 with no repeats.
         */
        int REQUEST_ROOM_LIST = 800;//房间列表

        int REQUEST_DOLL_LIST = 801;//娃娃机列表

        int REQUEST_ROOM_DEVICE_LIST = 802;//房间设备列表

        int REQUEST_DOLL_DEVICE_INFO = 803;//设备详情

        int REQUEST_START_CATCH_DOLL = 804;//开始抓娃娃

        int REQUEST_AWARD_DETAIL = 805;//中奖后获取奖品详情

        int REQUEST_BANNER_LIST = 806;//房间视频下banner列表

        int REQUEST_CHEST_STATUS = 807;//宝箱状态

        int REQUEST_CHEST_HEART_BEAT = 808;//宝箱状态心跳

        int REQUEST_CHEST_OPEN = 809;//开启

        int REQUEST_USER_INFO = 810;//用户（玩家）信息

        int REQUEST_VIDEO_ROOM_INFO = 811;//房间视频地址获取信息

        int REQUEST_GRAB_RECORD = 812;//抓取记录

        int REQUEST_DAREN_BOARD = 813;//达人排行版列表

        int REQUEST_VIP_LIST = 814;//VIP商品列表

        int REQUEST_WECHAT_PAY_PARAMS = 815;//获取微信支付参数

        int REQUEST_VIP_AWARD = 816;//获取VIP奖品

    }

}
