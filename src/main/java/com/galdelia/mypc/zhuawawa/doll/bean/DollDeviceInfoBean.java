/*
 * Response holder for one device and its room, structured like nested JSON: data, then
 * lv_channel_list, then list_stream. data carries the device and room ids, the current player uid,
 * viewer count, lucky value, occupy count and diamond, and three state codes. The channel list
 * holds a channel number and a list of stream entries, each with a position, RTMP and HLS URLs,
 * and channel and master numbers. To reach the stream URLs, readers walk
 * getData().getLv_channel_list().getList_stream(). Room has flat public fields with matching
 * meanings, such as deviceId, roomID and streamState.
 */
package com.galdelia.mypc.zhuawawa.doll.bean;

import java.util.List;

public class DollDeviceInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every int field here stays 0 when its key is missing from the JSON. A 0 device_id or room_id
     * can therefore mean "absent" rather than a real id.
     */
    public static class DataBean {
        private int device_id;
        private int room_id;
        /**
         * This field is null when the JSON has no lv_channel_list, so check it before calling
         * getList_stream.
         */
        private LvChannelListBean lv_channel_list;
        private int player_uid;
        private int viewer_count;
        private int lucky_value;
        private int occupy_count;
        private int occupy_diamond;
        /**
         * game_state, state and stream_state are independent int codes. This class stores them as
         * given and does not interpret them.
         */
        private int game_state;
        private int state;
        private int stream_state;

        public int getDevice_id() {
            return device_id;
        }

        public void setDevice_id(int device_id) {
            this.device_id = device_id;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public LvChannelListBean getLv_channel_list() {
            return lv_channel_list;
        }

        public void setLv_channel_list(LvChannelListBean lv_channel_list) {
            this.lv_channel_list = lv_channel_list;
        }

        public int getPlayer_uid() {
            return player_uid;
        }

        public void setPlayer_uid(int player_uid) {
            this.player_uid = player_uid;
        }

        public int getViewer_count() {
            return viewer_count;
        }

        public void setViewer_count(int viewer_count) {
            this.viewer_count = viewer_count;
        }

        public int getLucky_value() {
            return lucky_value;
        }

        public void setLucky_value(int lucky_value) {
            this.lucky_value = lucky_value;
        }

        public int getOccupy_count() {
            return occupy_count;
        }

        public void setOccupy_count(int occupy_count) {
            this.occupy_count = occupy_count;
        }

        public int getOccupy_diamond() {
            return occupy_diamond;
        }

        public void setOccupy_diamond(int occupy_diamond) {
            this.occupy_diamond = occupy_diamond;
        }

        public int getGame_state() {
            return game_state;
        }

        public void setGame_state(int game_state) {
            this.game_state = game_state;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getStream_state() {
            return stream_state;
        }

        public void setStream_state(int stream_state) {
            this.stream_state = stream_state;
        }

        public static class LvChannelListBean {
            private String channel_no;
            /**
             * This list is null when list_stream is absent and empty when the JSON array is empty,
             * so code that iterates it must handle both cases.
             */
            private List<ListStreamBean> list_stream;

            public String getChannel_no() {
                return channel_no;
            }

            public void setChannel_no(String channel_no) {
                this.channel_no = channel_no;
            }

            public List<ListStreamBean> getList_stream() {
                return list_stream;
            }

            public void setList_stream(List<ListStreamBean> list_stream) {
                this.list_stream = list_stream;
            }

            public static class ListStreamBean {

                /**
                 * List order follows the JSON array, and position is a separate value. The entry
                 * at index 0 therefore need not have position 0.
                 */
                private int position;
                /**
                 * Either URL string is null when its key is missing from that stream entry.
                 */
                private String rtmp_url;
                private String hls_url;
                /**
                 * channel_no appears here and also on LvChannelListBean. The two are read
                 * separately, and nothing here checks that they match.
                 */
                private String channel_no;
                private String master_no;

                public int getPosition() {
                    return position;
                }

                public void setPosition(int position) {
                    this.position = position;
                }

                public String getRtmp_url() {
                    return rtmp_url;
                }

                public void setRtmp_url(String rtmp_url) {
                    this.rtmp_url = rtmp_url;
                }

                public String getHls_url() {
                    return hls_url;
                }

                public void setHls_url(String hls_url) {
                    this.hls_url = hls_url;
                }

                public String getChannel_no() {
                    return channel_no;
                }

                public void setChannel_no(String channel_no) {
                    this.channel_no = channel_no;
                }

                public String getMaster_no() {
                    return master_no;
                }

                public void setMaster_no(String master_no) {
                    this.master_no = master_no;
                }
            }
        }
    }
}
