/*
 * Shows a list of received records, one row each with the sender's avatar and nickname, the
 * amount, a count, the creation time and lucky/fast badges. Rows are bound straight from the list
 * the adapter holds, and notifyData swaps that list out whole. Tapping a row stores the record's
 * id under "hb_origin_id" in SharedPreferences and then opens the details screen through UIHelper.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.bean.other.ReceiveListBean;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.utils.CalculationUtil;
import com.galdelia.mypc.zhuawawa.utils.GlideRoundTransform;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class ReceiveAdapter extends RecyclerView.Adapter<ReceiveAdapter.ViewHolder> {

    /**
     * Nothing in this class changes it after it starts at -1; getPostion returns it as it is.
     */
    int mExpandedMenuPos = -1; //展开的postion
    private Activity context;
    private List<ReceiveListBean.DataBean.ListBean> list;
    LinkedHashMap map;
    final Gson gson;
    String json;

    @SuppressLint("HandlerLeak")
    public ReceiveAdapter(Activity context, List<ReceiveListBean.DataBean.ListBean> list) {
        super();

        this.context = context;
        this.list = list;
        gson = new Gson();
        map = new LinkedHashMap();
        map.put("", "");
        json = gson.toJson(map);

    }


    /**
     * Keeps the caller's list itself and redraws every row; the list must be non-null, since
     * getItemCount calls size on it.
     */
    public void notifyData(List<ReceiveListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public List<String> getList() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        return stringArrayList;
    }

    public int getPostion() {
        return mExpandedMenuPos;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The avatar is center-cropped before GlideRoundTransform runs, following the order of the
        // transformation array.
        Glide.with(context).load(list.get(position).getFrom_avatar()).centerCrop().transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)}).into(holder.fromAvatar);

        // amounts goes through CalculationUtil.div with 100.0 before MainUtil.doubleTwo formats
        // it, so a stored 1234 goes in as 12.34.
        holder.amounts.setText(MainUtil.doubleTwo(CalculationUtil.div(list.get(position).getAmounts(), 100.0)) + "元");
        holder.count.setText("刮了" + list.get(position).getCount() + "红包");
        // The pattern has no time zone part, so created_at is read in the device's default time
        // zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        holder.fromNickName.setText(list.get(position).getFrom_nick_name());
        //额外
        holder.lucky.setVisibility(list.get(position).isLucky() ? View.VISIBLE : View.GONE);
        holder.luckyIcon.setVisibility(list.get(position).isLucky() ? View.VISIBLE : View.GONE);
        holder.fast.setVisibility(list.get(position).isFast() ? View.VISIBLE : View.GONE);
        holder.fastIcon.setVisibility(list.get(position).isFast() ? View.VISIBLE : View.GONE);

        try {
            Date date = simpleDateFormat.parse(list.get(position).getCreated_at());
            // getMonth is zero-based, hence the +1. Minutes under 10 get a leading zero, so 7
            // minutes shows as 07, while hours are not padded.
            holder.createdAt.setText(date.getMonth() + 1 + "月" + date.getDate() + "日 " + date.getHours() + ":" + (date.getMinutes() < 10 ? "0" : "") + date.getMinutes());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the row is bound, and the id is read from the list at
                // click time.
                SharedPreferences.getInstance().putInt("hb_origin_id", list.get(position).getId());
                UIHelper.showHbdetailsActivity(context);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.from_avatar)
        ImageView fromAvatar;
        @BindView(R.id.from_nick_name)
        TextView fromNickName;
        @BindView(R.id.amounts)
        TextView amounts;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.created_at)
        TextView createdAt;
        @BindView(R.id.lucky)
        TextView lucky;
        @BindView(R.id.lucky_icon)
        ImageView luckyIcon;
        @BindView(R.id.fast_icon)
        ImageView fastIcon;
        @BindView(R.id.fast)
        TextView fast;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
