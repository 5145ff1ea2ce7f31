/*
 * Feeds a RecyclerView with withdrawal records, one row per list entry, each inflated from
 * item_txrecord and bound through the ViewHolder's annotated views. onBindViewHolder turns an
 * entry's amount, creation time and state code into display text. notifyData swaps the whole list
 * and redraws every row. The list is held by reference, so it must stay non-null and match what
 * the view was last told about.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.bean.other.WithDrawListBean;
import com.galdelia.mypc.zhuawawa.utils.CalculationUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class TixianrecordAdapter extends RecyclerView.Adapter<TixianrecordAdapter.ViewHolder> {
    private List<WithDrawListBean.DataBean.ListBean> list;
    private Activity context;
    int mExpandedMenuPos = -1;

    final Gson gson;
    LinkedHashMap map;
    String json;

    @SuppressLint("HandlerLeak")
    public TixianrecordAdapter(Activity context, List<WithDrawListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        gson = new Gson();
        map = new LinkedHashMap();
        map.put("", "");
        json = gson.toJson(map);
    }

    /**
     * Replaces the reference rather than copying it, then refreshes all rows, so later changes to
     * the passed list appear on the next bind.
     */
    public void notifyData(List<WithDrawListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return new ArrayList<>();
    }

    public int getPostion() {
        return mExpandedMenuPos;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txrecord, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        DecimalFormat df = new DecimalFormat("##0.00");
        // The stored amount is divided by 100.0 through CalculationUtil.div, so a stored 12345
        // becomes 123.45 before MainUtil.doubleTwo formats it.
        holder.withdrawMoney.setText(
                "￥" + MainUtil.doubleTwo(CalculationUtil.div(list.get(position).getWithdraw_money(),100.0))+"");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // sdf2 reads the ISO 8601 form with a T separator and a zone (X accepts Z, +08, +0800 or
        // +08:00), and sdf rewrites the result in the device's default zone without the T or
        // offset.
        SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX");
        Date parse = null;
        // On a parse failure the exception is only logged, and applyTime keeps whatever text the
        // recycled view showed before.
        try {
            parse = sdf2.parse(list.get(position).getCreated_at());
            holder.applyTime.setText(sdf.format(parse));

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Codes 1 to 5 each set their own label. Any other code leaves state showing the previous
        // row's text, since views are reused.
        if (list.get(position).getState()==1){
            holder.state.setText("申请中");
        }
        if (list.get(position).getState()==2){
            holder.state.setText("取消提现");
        }
        if (list.get(position).getState()==3){
            holder.state.setText("处理中");
        }
        if (list.get(position).getState()==4){
            holder.state.setText("提现成功");
        }
        if (list.get(position).getState()==5){
            holder.state.setText("提现失败");
        }
        // Every row gets the same fixed label; it is not read from the entry.
        holder.withdrawType.setText("微信支付");

    }

    @Override
    public int getItemCount() {
        // Throws if list is null, since the constructor and notifyData store it without a check.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.withdraw_money)
        TextView withdrawMoney;
        @BindView(R.id.withdraw_type)
        TextView withdrawType;
        @BindView(R.id.apply_time)
        TextView applyTime;
        @BindView(R.id.state)
        TextView state;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the matching ViewBinding class; they stay
            // null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
