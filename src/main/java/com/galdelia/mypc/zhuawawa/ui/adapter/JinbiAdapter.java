/*
 * Shows one of two record lists in the same item_mymoney row, and type decides which one. When
 * type is 1, rows read list (AssetslistBean entries) and show icon, content, a signed coin count
 * and a title picked by the record's type. For any other value, rows read list2 (FortuneBean
 * entries), hide icon and content, and show the amount worked through CalculationUtil.div and
 * MainUtil.doubleTwo. Each notifyData overload replaces one list and sets type, so the latest call
 * decides what getItemCount and onBindViewHolder read.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.bean.other.AssetslistBean;
import com.galdelia.mypc.zhuawawa.bean.other.FortuneBean;
import com.galdelia.mypc.zhuawawa.utils.CalculationUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JinbiAdapter extends RecyclerView.Adapter<JinbiAdapter.ViewHolder> {
    /**
     * Source used when type is not 1. It starts empty, so the count is zero before any data
     * arrives.
     */
    private List<FortuneBean.DataBean.ListBean> list2 =new ArrayList<>();
    List<AssetslistBean.DataBean.ListBean> list =new ArrayList<>();
    int mExpandedMenuPos = -1;
    /**
     * Chooses between list and list2. It is set by the constructor and by both notifyData
     * overloads.
     */
    private int type;
    private Activity context;

    @SuppressLint("HandlerLeak")
    public JinbiAdapter(Activity context, List<String> list, int type) {
        this.type=type;
        this.context = context;
    }


    /**
     * Keeps the list reference uncopied. Passing a type other than 1 here makes the adapter show
     * list2 instead of this list.
     */
    public void notifyData(List<AssetslistBean.DataBean.ListBean> list , int type){
        this.list = list;
        this.type=type;
        notifyDataSetChanged();
    }
    /**
     * The i argument is never read. It keeps this overload's signature distinct, since both
     * overloads would otherwise erase to notifyData(List, int) and clash.
     */
    public void notifyData(List<FortuneBean.DataBean.ListBean> list2 ,int i, int type){
        this.list2 = list2;
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mymoney, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches set the visibility of content and icon, because a holder recycled from the
        // other type would otherwise keep the wrong setting.
        if (type==1){
            holder.content.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            // The pattern carries no zone, so the timestamp is parsed in the device's default
            // zone. It is then re-shown as hour:minute followed by year-month-day.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date=null;
            try {
                // If parsing fails, date stays null and each %t conversion below yields the text
                // null.
                date = sdf.parse(list.get(position).getCreated_at());
            } catch (ParseException e) {
            }
            String Y = String.format("%tY", date);
            String m = String.format("%tm", date);
            String d = String.format("%td", date);
            String H = String.format("%tH", date);
            String i = String.format("%tM", date);
            holder.createdAt.setText(H+":"+i+" "+Y+"-"+m+"-"+d);
            // add_sub values 0 and 1 both give a plus sign and 2 gives a minus. Any other value
            // leaves the gold text from this holder's previous bind.
            if (list.get(position).getAdd_sub()==0){
                holder.gold.setText("+"+list.get(position).getCoin());
            }else if (list.get(position).getAdd_sub()==1){
                holder.gold.setText("+"+list.get(position).getCoin());
            }else if (list.get(position).getAdd_sub()==2){
                holder.gold.setText("-"+list.get(position).getCoin());
            }
            // Types outside 1 to 11 set neither title nor content.
            if (list.get(position).getType()==1){
                holder.title.setText("邀请奖励");
                holder.content.setText("邀请可获得金币");
            }else if (list.get(position).getType()==2){
                holder.title.setText("邀请任务奖励");
                holder.content.setText("邀请好友可获得金币");
            }else if (list.get(position).getType()==3){
                holder.title.setText("签到奖励");
                // Types 3 and 9 clear content to an empty string rather than leaving old text.
                holder.content.setText("");
            }else if (list.get(position).getType()==4){
                holder.title.setText("宝箱");
                holder.content.setText("每天开启宝箱领取奖励");
            }else if (list.get(position).getType()==5){
                holder.title.setText("阅读");
                holder.content.setText("阅读越多获取金币越多");
            }else if (list.get(position).getType()==6){
                holder.title.setText("绑定微信");
                holder.content.setText("绑定微信领金币");
            }else if (list.get(position).getType()==7){
                holder.title.setText("签到");
                holder.content.setText("每日签到可获取金币");
            }else if (list.get(position).getType()==8){
                holder.title.setText("分享");
                holder.content.setText("分享得金币");
            }else if (list.get(position).getType()==9){
                holder.title.setText("兑换");
                holder.content.setText("");
            }else if (list.get(position).getType()==10){
                holder.title.setText("挖友收入");
                holder.content.setText("让挖友帮你赚，挖友越多收益越多");
            }else if (list.get(position).getType()==11){
                holder.title.setText("挖宝");
                holder.content.setText("参与挖宝");

            }
        }else {
            // Same timestamp parsing and layout as the type 1 branch, but read from list2.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date=null;
            try {
                date = sdf.parse(list2.get(position).getCreated_at());
            } catch (ParseException e) {
            }
            String Y = String.format("%tY", date);
            String m = String.format("%tm", date);
            String d = String.format("%td", date);
            String H = String.format("%tH", date);
            String i = String.format("%tM", date);
            holder.createdAt.setText(H+":"+i+" "+Y+"-"+m+"-"+d);
            // The amount is divided by 100.0 through CalculationUtil.div and the result is shaped
            // by MainUtil.doubleTwo.
            holder.gold.setText(""+MainUtil.doubleTwo(CalculationUtil.div(list2.get(position).getAmount(), 100.0)));
            holder.content.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            // Only types 0 to 9 set a title. Any other value keeps the title from this holder's
            // previous bind.
            switch (list2.get(position).getType()){
                case 0:
                    holder.title.setText("充值");
                    break;
                case 1:
                    holder.title.setText("发送红包");
                    break;
                case 2:
                    holder.title.setText("刮红包");
                    break;
                case 3:
                    holder.title.setText("提现");
                    break;
                case 4:
                    holder.title.setText("红包退回");
                    break;
                case 5:
                    holder.title.setText("集福获得");
                    break;
                case 6:
                    holder.title.setText("提现失败返回");
                    break;
                case 7:
                    holder.title.setText("邀请奖励");
                    break;
                case 8:
                    holder.title.setText("兑换");
                    break;
                case 9:
                    holder.title.setText("新人红包");
                    break;
            }
        }
        // The listener does nothing, but setting it still makes each row clickable.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }

    @Override
    public int getItemCount() {
        Log.i("xinxi",""+(type==1?list:list2).size());
        // The size comes from whichever list type currently selects, matching the list
        // onBindViewHolder indexes into.
        return (type==1?list:list2).size();
    }

    /**
     * Holds the five row views found by ButterKnife.bind in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.gold)
        TextView gold;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.created_at)
        TextView createdAt;
        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
