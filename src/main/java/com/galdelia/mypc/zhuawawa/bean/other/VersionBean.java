package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * version/get reply: fix is the newest version code, is_force asks for a forced update.
 */
public class VersionBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int fix;
        private boolean is_force;
        private String version;
        private String url;

        public int getFix() {
            return fix;
        }

        public boolean isIs_force() {
            return is_force;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }
    }
}
