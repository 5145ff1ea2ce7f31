/*
 * Renders Comment items through BaseQuickAdapter. Each row inflates item_comment, and convert
 * loads the user's avatar into ivAvatar and fills the name, like count and text from the same
 * Comment.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.Comment;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public CommentAdapter(List<Comment> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        ImageLoaderUtils.displayAvatar(item.user.avatar_url,(ImageView)helper.getView(R.id.ivAvatar));
        // Appending "" turns digg_count into a String, so the count goes through the text overload
        // of setText instead of one taking an int.
        helper.setText(R.id.ss_user, item.user.name)
                .setText(R.id.tvLikeCount , item.digg_count + "")
                .setText(R.id.content, item.text);
    }
}
