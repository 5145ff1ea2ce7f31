/*
 * Lists invite tasks (InviteGet task beans) as item_kugong1 cells whose colors and click action
 * depend on each task's state. With state 1, a cell is highlighted with a fixed color and
 * background, and a click sends the task id as JSON to HttpUrl.TASKREWARD through HttpClient, with
 * the handler from the constructor passed along. With state 0, a click opens a Dialog showing
 * valid, the remaining count and the amount. Other states do nothing on click. setCount supplies
 * valid, so it should be called before such clicks for the dialog to show current progress.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.InviteGet;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class KuangAdapter1 extends RecyclerView.Adapter<KuangAdapter1.ViewHolder> {
    private List<InviteGet.DataBean.TaskBean> list = new ArrayList<>();
    int mExpandedMenuPos = -1;
    /**
     * Handler passed to HttpClient with each reward request.
     */
    Handler handler;
    private Activity context;
    /**
     * Progress count from setCount. It starts at 0 and is shared by every cell.
     */
    private int valid=0;
    @SuppressLint("HandlerLeak")
    public KuangAdapter1(Activity context, List<String> list, Handler handler) {
        this.handler = handler;
        this.context = context;
    }

    public void setCount(int times){
        valid=times;
    }

    public void notifyData(List<InviteGet.DataBean.TaskBean> list) {
        this.list = list;
        Log.i("xinxi",""+this.list.size()+" size");
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kugong1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Amount is divided by 100 for display, so 500 shows as 5.
        holder.amount.setText("" + (list.get(position).getAmount()) / 100);
        holder.count.setText(list.get(position).getCount() + "");
        // Minimum height is a quarter of the screen width minus 33 pixels. On a 1080-pixel-wide
        // screen that is 270 - 33 = 237.
        holder.line.setMinimumHeight((context.getResources().getDisplayMetrics().widthPixels) / 4 - 33);


        // Holders are recycled, so the else branch restores the colors and background saved in the
        // ViewHolder constructor. Without it, a cell that was once highlighted would keep the
        // highlight.
        if (list.get(position).getState() == 1) {
            holder.count.setTextColor(0xFFFFD75E);
            holder.amount.setTextColor(0xFFFFD75E);
            holder.yuan.setTextColor(0xFFFFD75E);
            holder.wayouText.setTextColor(0xFFFFD75E);
            holder.line.setBackgroundResource(R.drawable.wayoubg);
        } else {
            holder.count.setTextColor(holder.countColors);
            holder.amount.setTextColor(holder.amountColors);
            holder.yuan.setTextColor(holder.yuanColors);
            holder.wayouText.setTextColor(holder.wayouColors);
            holder.line.setBackgroundDrawable(holder.lineBackground);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is read again at click time from the current list at the bound position,
                // not from the value seen at bind time.
                if (list.get(position).getState() == 1) {
                    //领取任务
                    Gson gson = new Gson();
                    LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<String, Object>();
                    // Request body is a JSON object with a single id key, for example {"id":7}.
                    linkedHashMap.put("id", list.get(position).getId());
                    String json=gson.toJson(linkedHashMap);
                    HttpClient.getInstance().getInfo(handler, HttpUrl.TASKREWARD, json);
                } else if (list.get(position).getState() == 0) {
                    // Remaining count is the task count minus valid. A count of 5 with valid 2
                    // passes 3, and the amount is again divided by 100.
                    new Dialog(context).showDialog("zhaomu",valid,list.get(position).getCount()-valid ,list.get(position).getAmount()/100);
                }


            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.line)
        LinearLayout line;
        @BindView(R.id.yuan)
        TextView yuan;
        @BindView(R.id.wayou_text)
        TextView wayouText;
        /**
         * The layout's original colors and background, captured before any bind changes them, so a
         * cell that is not highlighted can be reset.
         */
        ColorStateList countColors;
        ColorStateList amountColors;
        ColorStateList yuanColors;
        ColorStateList wayouColors;
        Drawable lineBackground;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            // Captured right after binding, while the views still hold their layout defaults.
            countColors = count.getTextColors();
            amountColors = amount.getTextColors();
            yuanColors = yuan.getTextColors();
            wayouColors = wayouText.getTextColors();
            lineBackground = line.getBackground();
        }
    }

}
