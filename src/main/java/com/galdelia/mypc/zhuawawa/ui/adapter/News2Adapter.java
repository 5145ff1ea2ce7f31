/*
 * Chooses a row layout type for each news item. When the boolean preference "isps" is true, the
 * type follows the number of image URLs and whether a cover image is set; otherwise every item
 * gets TYPE_COMMON. The preference is read on every getViewType call, so a change applies to rows
 * typed after it.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.galdelia.mypc.zhuawawa.bean.other.Newslist;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;

import java.util.List;

public class News2Adapter extends MultipleItemRvAdapter<Newslist.DataBean.ListBean, BaseViewHolder> {

    public static final int TYPE_PURE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_IMAGE2 = 2;
    public static final int TYPE_IMAGE3 = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_COMMON = 5;

    public static final int DEFAULT_SPAN_SIZE = 4;
    public static final int VIDEO_SPAN_SIZE = 2;

    /**
     * finishInitialize runs after super(data), as MultipleItemRvAdapter subclasses call it at the
     * end of their constructor.
     */
    public News2Adapter(@Nullable List<Newslist.DataBean.ListBean> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(Newslist.DataBean.ListBean listBean) {
        // img_urls must be non-null. A cover image only decides the type when img_urls is empty,
        // so 0 URLs with a cover gives TYPE_IMAGE, while 4 URLs give TYPE_IMAGE3 with or without a
        // cover.
        int imgSize = listBean.getImg_urls().size();
        boolean isImage1 = !TextUtils.isEmpty(listBean.getCover_img());
        if (SharedPreferences.getInstance().getBoolean("isps", false)) {
            if (imgSize == 0 && !isImage1) {
                return TYPE_PURE_TEXT;
            } else if (imgSize == 1) {
                return TYPE_IMAGE;
            } else if (imgSize == 2) {
                return TYPE_IMAGE2;
            } else if (imgSize >= 3) {
                return TYPE_IMAGE3;
            } else if (imgSize == 0 && isImage1) {
                return TYPE_IMAGE;
            } else {
                return -1;
            }
        } else {
            return TYPE_COMMON;
        }
    }

    @Override
    public void registerItemProvider() {

    }


}
