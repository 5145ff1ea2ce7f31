package com.galdelia.mypc.zhuawawa.bean.other;

/**
 * hb/origin/key/get reply: the red packet key and the text copied to the clipboard.
 */
public class KeygetBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String key;
        private String text;

        public String getKey() {
            return key;
        }

        public String getText() {
            return text;
        }
    }
}
