package com.galdelia.mypc.zhuawawa.doll.bean;

import java.util.List;

/**
 * Reply of the full machine list (IDollService.getDollList). Unlike the other replies its text
 * comes in "message", not "desc".
 */
public class DollRoomInfo extends BaseBean {

    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RoomListBean.DataBean.ListBean> room_list;

        public List<RoomListBean.DataBean.ListBean> getRoom_list() {
            return room_list;
        }
    }
}
