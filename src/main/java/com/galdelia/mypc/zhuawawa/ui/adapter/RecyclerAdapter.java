/*
 * Drives a two-level list built on SecondaryListAdapter. Each DataTree pairs a group
 * GroupTitleBean with its sub-item GroupTitleBeans, and both levels inflate the group_item layout.
 * A group row is styled as checked when its index equals getLastCheckedGroupIndex, and a sub row
 * when its child index equals curSubItemIndex. A group click resets curSubItemIndex to 0 and a
 * sub-item click stores its index, each followed by a full redraw. The owner learns the chosen
 * sub-item through CallBack, both on clicks and whenever the selected sub row is bound.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.group.GroupTitleBean;
import com.galdelia.mypc.zhuawawa.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter  extends SecondaryListAdapter<RecyclerAdapter.GroupItemViewHolder, RecyclerAdapter.SubItemViewHolder> {

    private List<DataTree<GroupTitleBean, GroupTitleBean>> dts = new ArrayList<>();
    private Context context;
    /**
     * Holds only a child index with no group index, so after a redraw the row at this position in
     * any expanded group is shown as selected.
     */
    private int curSubItemIndex;

    public interface CallBack {
        void onSubItemClickFromAdapter(int groupPosition, int childPosition);
    }

    /**
     * It is called without a null check, so setCallBack has to run before any sub row is bound or
     * clicked.
     */
    private CallBack mCallBack;
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The raw List is expected to hold DataTree<GroupTitleBean, GroupTitleBean> entries; the
     * reference is stored as it is and handed to notifyNewData.
     */
    public void setData(List data) {
        this.dts = data;
        notifyNewData(dts);
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_item, viewGroup, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup viewGroup) {
        // Sub rows reuse group_item, so SubItemViewHolder looks up the same ids as the group
        // holder.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_item, viewGroup, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition) {
        GroupItemViewHolder holder = (GroupItemViewHolder) viewHolder;
        holder.tvGroupName.setText(dts.get(groupPosition).getGroupItem().getName());
        holder.ivGroup.setVisibility(View.VISIBLE);

        String icon_url;
        // The checked state picks the background, the text color and which of the two icon URLs is
        // used.
        if (groupPosition == getLastCheckedGroupIndex()) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#5CBC23"));
            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.white));
            icon_url = dts.get(groupPosition).getGroupItem().getIcon_url_checked();
            // Group 0 first gets a local drawable, and a non-empty icon URL is still loaded into
            // the same view after it.
            if (groupPosition == 0) {
                holder.ivGroup.setImageResource(R.drawable.mygroup_checked);
            }
        } else {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.text_color_black));
            icon_url = dts.get(groupPosition).getGroupItem().getIcon_url_unchecked();
            if (groupPosition == 0) {
                holder.ivGroup.setImageResource(R.drawable.mygroup_unchecked);
            }
        }

        if (!TextUtils.isEmpty(icon_url)) {
            ImageLoaderUtils.displayImage(icon_url, holder.ivGroup);
        }


    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder viewHolder, final int groupPosition, final int childPosition) {
        SubItemViewHolder holder = (SubItemViewHolder) viewHolder;
        holder.tvSubName.setText(((GroupTitleBean) dts.get(groupPosition).getSubItems().get(childPosition)).getName());
        // Sub rows hide the group icon and center their text.
        holder.ivSubGroup.setVisibility(View.GONE);
        holder.tvSubName.setTextColor(Color.parseColor("#666666"));
        holder.tvSubName.setGravity(Gravity.CENTER);

        // Binding the selected row calls the callback again, so every redraw reports the current
        // selection, including the reset to 0 after a group click.
        if (curSubItemIndex == childPosition) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#CCCCCC"));
            holder.tvSubName.setTypeface(Typeface.DEFAULT_BOLD);
            holder.tvCheckFlag.setVisibility(View.VISIBLE);
            mCallBack.onSubItemClickFromAdapter(groupPosition, childPosition);

        } else {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#EAEAEA"));
            holder.tvSubName.setTypeface(Typeface.DEFAULT);
            holder.tvCheckFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGroupItemClick(Boolean isFirstOpen, GroupItemViewHolder viewHolder, int groupPosition) {

        // A first open loads the unchecked icon URL and any other click loads the checked one; an
        // empty URL leaves the icon unchanged.
        if (isFirstOpen){
            String icon_url = dts.get(groupPosition).getGroupItem().getIcon_url_unchecked();
            if (!TextUtils.isEmpty(icon_url)) {
                ImageLoaderUtils.displayImage(icon_url, viewHolder.ivGroup);
            }
        }else {
            String icon_url = dts.get(groupPosition).getGroupItem().getIcon_url_checked();
            if (!TextUtils.isEmpty(icon_url)) {
                ImageLoaderUtils.displayImage(icon_url, viewHolder.ivGroup);
            }
        }

        // Resetting to 0 makes the first child the selected one, and binding that row then fires
        // the callback for child 0.
        curSubItemIndex = 0;
        notifyDataSetChanged();
    }

    @Override
    public void onSubItemClick(SubItemViewHolder vh, int groupPosition, int childPosition) {
        // The callback fires before the redraw, and rebinding the newly selected row fires it once
        // more.
        mCallBack.onSubItemClickFromAdapter(groupPosition, childPosition);
        notifyDataSetChanged(childPosition);
    }

    /**
     * Stores the selection before redrawing, so the binds that follow read the new index.
     */
    private void notifyDataSetChanged(int childPosition) {
        this.curSubItemIndex = childPosition;
        notifyDataSetChanged();
    }

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvGroupName;
        ImageView ivGroup;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            tvGroupName = (TextView) itemView.findViewById(R.id.tvGroupName);
            ivGroup = (ImageView) itemView.findViewById(R.id.ivGroup);
        }
    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubName;
        ImageView ivSubGroup;
        TextView tvCheckFlag;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            tvSubName = (TextView) itemView.findViewById(R.id.tvGroupName);
            ivSubGroup = (ImageView) itemView.findViewById(R.id.ivGroup);
            tvCheckFlag = (TextView) itemView.findViewById(R.id.tvCheckFlag);
        }
    }
}
