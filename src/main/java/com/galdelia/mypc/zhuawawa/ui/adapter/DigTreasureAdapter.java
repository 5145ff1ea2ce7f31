/*
 * Feeds the vertical banner with prize-note entries. For each entry it inflates
 * vertical_dig_banner_item, puts a text built from the who_get_lottery string with the entry's
 * nickname and title, and sets an avatar image.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.bean.treasure.DigNoteBean;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;
import com.galdelia.mypc.zhuawawa.views.ui.verticalbanner.BaseBannerAdapter;
import com.galdelia.mypc.zhuawawa.views.ui.verticalbanner.VerticalBannerView;

import java.util.List;

public class DigTreasureAdapter extends BaseBannerAdapter<DigNoteBean.DataBean> {

    public DigTreasureAdapter(List<DigNoteBean.DataBean> mData) {
        super(mData);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // Inflated with a null parent, so the row is not attached and gets no layout params from
        // the banner.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_dig_banner_item, null);
    }

    @Override
    public void setItem(View view, DigNoteBean.DataBean bean) {
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        // The nickname and title fill who_get_lottery's format arguments in that order, so the
        // string resource must take two arguments in matching order.
        tvContent.setText(String.format(BaseApplication.getInstance().getString(R.string.who_get_lottery), bean.getNickname(), bean.getTitle()));
        ImageView iv = (ImageView) view.findViewById(R.id.ivImg);
        // A null avatar URL falls back to the bundled girl_head image instead of going to the
        // image loader.
        if (bean.getAvatar() == null) {
            iv.setImageResource(R.mipmap.girl_head);
        } else {
            ImageLoaderUtils.displayImage(bean.getAvatar(), iv);
        }
    }
}
