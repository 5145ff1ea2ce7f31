package com.galdelia.mypc.zhuawawa.bean.group;

/**
 * A row of the two-level title list of GroupNewsActivity: a class or a group, with its icon urls
 * (null for none).
 */
public class GroupTitleBean {

    private int parent_id;
    private int id;
    private String name;
    private String icon_url_checked;
    private String icon_url_unchecked;

    public GroupTitleBean(int parent_id, int id, String name, String icon_url_checked, String icon_url_unchecked) {
        this.parent_id = parent_id;
        this.id = id;
        this.name = name;
        this.icon_url_checked = icon_url_checked;
        this.icon_url_unchecked = icon_url_unchecked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_url_checked() {
        return icon_url_checked;
    }

    public String getIcon_url_unchecked() {
        return icon_url_unchecked;
    }
}
