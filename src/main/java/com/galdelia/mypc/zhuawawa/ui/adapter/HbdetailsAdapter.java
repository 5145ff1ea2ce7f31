/*
 * Fills ReceiveAdapter rows with one red-packet record each from a caller-owned list. Each row
 * shows a rounded avatar loaded by Glide, the amount in yuan, the scratch count, the nick name,
 * the lucky and fast badges, and the creation time. Each bind sets every one of these fields,
 * including badge visibility, so a recycled row shows the new record's badges.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.bean.other.HbdetailsBean;
import com.galdelia.mypc.zhuawawa.utils.CalculationUtil;
import com.galdelia.mypc.zhuawawa.utils.GlideRoundTransform;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Records of one red packet: who scratched it, how much and when. A row looks like a
 * ReceiveAdapter row, so it uses the same item_receive layout and ViewHolder.
 */
public class HbdetailsAdapter extends RecyclerView.Adapter<ReceiveAdapter.ViewHolder> {

    private Activity context;
    private List<HbdetailsBean.DataBean.HbRecordListBean> list;

    public HbdetailsAdapter(Activity context, List<HbdetailsBean.DataBean.HbRecordListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row.
     */
    public void notifyData(List<HbdetailsBean.DataBean.HbRecordListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ReceiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive, parent, false);
        return new ReceiveAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReceiveAdapter.ViewHolder holder, int position) {
        HbdetailsBean.DataBean.HbRecordListBean bean = list.get(position);
        // The transformations run in array order: center crop first, then GlideRoundTransform with
        // 4 as its argument.
        Glide.with(context).load(bean.getAvatar()).centerCrop().transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)}).into(holder.fromAvatar);
        // amounts is in fen, so 1234 shows as 12.34元.
        holder.amounts.setText(MainUtil.doubleTwo(CalculationUtil.div(bean.getAmounts(), 100.0)) + "元");
        // A count of 3 reads 刮了3个.
        holder.count.setText("刮了" + bean.getCount() + "个");
        holder.fromNickName.setText(bean.getNick_name());
        // The badge text and its icon are toggled together so they never disagree.
        holder.lucky.setVisibility(bean.isLucky() ? View.VISIBLE : View.GONE);
        holder.luckyIcon.setVisibility(bean.isLucky() ? View.VISIBLE : View.GONE);
        holder.fast.setVisibility(bean.isFast() ? View.VISIBLE : View.GONE);
        holder.fastIcon.setVisibility(bean.isFast() ? View.VISIBLE : View.GONE);
        // Expects text such as yyyy-MM-ddTHH:mm:ss with no zone part, which is read in the
        // device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(bean.getCreated_at());
            // getMonth() + 1 is added as numbers before any text joins it, since getMonth is
            // zero-based. Minutes under 10 get a leading zero, but hours do not. The third day of
            // the second month at 9:05 shows as 2月3日 9:05.
            holder.createdAt.setText(date.getMonth() + 1 + "月" + date.getDate() + "日 " + date.getHours() + ":" + (date.getMinutes() < 10 ? "0" : "") + date.getMinutes());
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and createdAt is left unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
