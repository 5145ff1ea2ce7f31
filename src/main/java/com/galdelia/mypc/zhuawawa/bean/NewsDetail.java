package com.galdelia.mypc.zhuawawa.bean;

public class NewsDetail {
    /**
     * video_play_count : 93395
     * content :
     * is_pgc_article : false
     * url : http://toutiao.com/group/6432749761139704578/
     * title : 武汉大学迎樱花来：主街最香樱花道藏在这里
     * media_user : {"avatar_url":"http://p2.pstatp.com/thumb/3da8000104a6ab12b1c5","id":"3328176977","no_display_pgc_icon":false,"screen_name":"湖北日报"}
     * source : 湖北日报
     * is_original : false
     * detail_source : 湖北日报
     * publish_time : 1527663104
     */

    public int video_play_count;
    public String content;
    public boolean is_pgc_article;
    public String url;
    public String title;
    public MediaUserBean media_user;
    public String source;
    public boolean is_original;
    public String detail_source;
    /**
     * This is a long, unlike the int create_time in Comment, so values past 2147483647 still fit.
     */
    public long publish_time;

     public static class MediaUserBean {
        /**
         * avatar_url : http://p2.pstatp.com/thumb/3da8000104a6ab12b1c5
         * id : 3328176977
         * no_display_pgc_icon : false
         * screen_name : 湖北日报
         */

        public String avatar_url;
        /**
         * Kept as a String because the sample id 3328176977 arrives quoted and is above the int
         * maximum of 2147483647.
         */
        public String id;
        public boolean no_display_pgc_icon;
        public String screen_name;

    }
}
