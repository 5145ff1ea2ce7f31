/*
 * Shows one sign-in day per ConfigBean and styles each cell by comparing its position with the
 * static CONTINUE_DAY. Earlier days show as claimed. The day equal to it shows as claimed or
 * claimable, depending on Constants.HAS_SIGNED. Later days show the coin reward with the cell's
 * original look. Both statics are read at bind time, so callers set them before the list binds or
 * refreshes.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.HbConfigInfo;
import com.galdelia.mypc.zhuawawa.common.Constants;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.ViewHolder> {
    Activity mContext;
    List<HbConfigInfo.DataBean.ConfigBean> configBeans;

    public SignInAdapter(Activity context, List<HbConfigInfo.DataBean.ConfigBean> configBeans) {
        this.mContext = context;
        this.configBeans = configBeans;
    }

    @NonNull
    @Override
    public SignInAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkrec, parent, false);
        return new SignInAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each cell is at least one sixth of the screen width, e.g. 180 px on a 1080 px wide
        // display.
        int width= mContext.getWindowManager().getDefaultDisplay().getWidth();
        holder.line1.setMinimumWidth(width/6);
        final HbConfigInfo.DataBean.ConfigBean bean = configBeans.get(position);

        // A recycled holder may still carry a claimed style, so future days restore the
        // background, icons and text colors captured when the holder was made; the label counts
        // days from one, e.g. position 6 shows 7 天.
        if (position > CONTINUE_DAY){
            holder.check1.setText("+"+bean.getCoin());
            holder.check1.setBackgroundDrawable(holder.defaultBackground);
            holder.check1.setCompoundDrawables(holder.defaultDrawables[0], holder.defaultDrawables[1],
                    holder.defaultDrawables[2], holder.defaultDrawables[3]);
            holder.checkText1.setTextColor(holder.defaultTextColors);
            holder.checkText1.setText(position+1+" 天");
        }
        if (position < CONTINUE_DAY){
            // Claimed days drop the icons and the coin text.
            holder.check1.setCompoundDrawables(null,null,null,null);
            holder.checkText1.setTextColor(mContext.getResources().getColor(R.color.text_color_yellow_7));
            holder.check1.setBackgroundResource(R.drawable.sign_checked);
            holder.checkText1.setText("已领取");
            holder.check1.setText("");
        }
        if (position == CONTINUE_DAY){
            // HAS_SIGNED decides whether the current day is already claimed or still offers its
            // coin reward.
            if (Constants.HAS_SIGNED){
                holder.check1.setCompoundDrawables(null,null,null,null);
                holder.checkText1.setTextColor(mContext.getResources().getColor(R.color.text_color_yellow_7));
                holder.check1.setBackgroundResource(R.drawable.sign_checked);
                holder.checkText1.setText("已领取");
                holder.check1.setText("");
            }else {
                holder.check1.setCompoundDrawables(holder.defaultDrawables[0], holder.defaultDrawables[1],
                        holder.defaultDrawables[2], holder.defaultDrawables[3]);
                holder.check1.setText("+"+bean.getCoin());
                holder.checkText1.setTextColor(mContext.getResources().getColor(R.color.text_color_yellow_7));
                holder.check1.setBackgroundResource(R.mipmap.checkbg_1);
                holder.checkText1.setText("可领取");
            }
        }

    }

    @Override
    public int getItemCount() {
        if (configBeans != null) {
            return configBeans.size();
        } else {
            return 0;
        }
    }

    /**
     * Read on every bind, so it must be set before the adapter is notified for the styling to
     * change.
     */
    public static int CONTINUE_DAY;

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.line1)
        LinearLayout line1;
        @BindView(R.id.check1)
        TextView check1;
        @BindView(R.id.check_text1)
        TextView checkText1;

        /**
         * Captured from the inflated layout before any bind changes the views, so later binds can
         * restore them.
         */
        Drawable defaultBackground;
        Drawable[] defaultDrawables;
        ColorStateList defaultTextColors;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            defaultBackground = check1.getBackground();
            defaultDrawables = check1.getCompoundDrawables();
            defaultTextColors = checkText1.getTextColors();
        }
    }

    public static boolean REMOVE_FLAG;
}
