/*
 * Draws a horizontal row of daily sign-in rewards, one cell per config entry, shaded by how far
 * the user's sign-in streak reaches. Each cell's view type comes from TimelineView, based on its
 * position and the item count, and the holder passes that type to initLine once when it is
 * created. onBindViewHolder compares the position with continueSignDay. Earlier cells show as
 * collected, the cell at the streak length shows as today, and later cells show as upcoming with
 * their day number.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.HbConfigInfo;
import com.galdelia.mypc.zhuawawa.views.ui.timelineview.TimelineView;

import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.TimeLineViewHolder> {

    private List<HbConfigInfo.DataBean.ConfigBean> mFeedList;
    private Context mContext;
    private boolean mWithLinePadding;
    private LayoutInflater mLayoutInflater;
    /**
     * Number of days already signed in a row. With 3, positions 0 to 2 are collected and position
     * 3 is today.
     */
    private int continueSignDay = 0;

    public TimeLineAdapter(List<HbConfigInfo.DataBean.ConfigBean> feedList, int continueSignDay) {
        mFeedList = feedList;
        this.continueSignDay = continueSignDay;
    }

    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and inflater are taken from the parent here. Binding therefore depends on at
        // least one holder having been created first.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view;
        view = mLayoutInflater.inflate(R.layout.item_timeline_horizontal_line, parent, false);
        return new TimeLineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        HbConfigInfo.DataBean.ConfigBean timeLineModel = mFeedList.get(position);

        holder.tvCoinCount.setText("+" + timeLineModel.getCoin());
        int color = 0;
        // Collected cells draw their line in grey. Position 0 uses setFirstLine because no line
        // comes before it.
        if (position < continueSignDay) {
            holder.mTimelineView.setMarker(mContext.getResources().getDrawable(R.mipmap.collected));
            color = Color.parseColor("#ffd8d8d8");
            if (position == 0) {
                holder.mTimelineView.setFirstLine(color);
            } else {
                holder.mTimelineView.setLine(color);
            }
            holder.tvSignStatus.setText("已领");
            holder.tvSignStatus.setTextColor(Color.parseColor("#ffd9d9d9"));
            holder.tvCoinCount.setTextColor(color);
        } else if (position == continueSignDay) {
            color = Color.parseColor("#FFDA62");
            holder.mTimelineView.setMarker(mContext.getResources().getDrawable(R.mipmap.uncollected));
            if (position == 0) {
                holder.mTimelineView.setFirstLine(Color.parseColor("#ffd8d8d8"));
            } else {
                holder.mTimelineView.setCompleteLine(Color.parseColor("#ffd8d8d8"), color);
            }
            holder.tvSignStatus.setText("今天");
            holder.tvSignStatus.setTextColor(Color.parseColor("#ff333333"));
            holder.tvCoinCount.setTextColor(mContext.getResources().getColor(R.color.color_ff5b0f));
        } else {
            color = Color.parseColor("#FFDA62");
            holder.mTimelineView.setMarker(mContext.getResources().getDrawable(R.drawable.marker));
            holder.tvSignStatus.setText((position + 1) + "天");
            holder.tvSignStatus.setTextColor(Color.parseColor("#ff979797"));
            holder.tvCoinCount.setTextColor(mContext.getResources().getColor(R.color.color_ff5b0f));
        }
        // The last cell also gets setLastLine in the color chosen above: grey if collected, yellow
        // if it is today or upcoming.
        if (position == mFeedList.size() - 1) {
            holder.mTimelineView.setLastLine(color);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of failing.
        return (mFeedList != null ? mFeedList.size() : 0);
    }

    /**
     * initLine runs once per holder with its view type, so each holder keeps the line shape for
     * that type.
     */
    class TimeLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCoinCount)
        TextView tvCoinCount;
        @BindView(R.id.tvSignStatus)
        TextView tvSignStatus;
        @BindView(R.id.time_marker)
        TimelineView mTimelineView;

        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTimelineView.initLine(viewType);
        }
    }
}
