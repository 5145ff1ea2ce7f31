/*
 * Binds one of two row lists to item_wale rows: each row shows its remaining count, a progress
 * bar, a price per try, an image and a button whose label depends on the row's state. A button tap
 * records the row in mExpandedMenuPos, sends what 3 to the caller's handler1 and posts an
 * ISSUESORDER request with the inner handler as callback. That handler's cases read the row at
 * mExpandedMenuPos again and show a Dialogwabao or a toast. Cases 9 and 6, and case HANDLER_99 for
 * ISSUESORDER failures, then send what 4 to handler1. Each case moves to the UI thread through
 * HttpUtils.runOnUiThread before it touches dialogs or views.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.lzy.okgo.utils.HttpUtils;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.bean.OrderBean;
import com.galdelia.mypc.zhuawawa.bean.other.MywabaoBean;
import com.galdelia.mypc.zhuawawa.bean.other.WaobaolistBean;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;
import com.galdelia.mypc.zhuawawa.http.HttpClient;
import com.galdelia.mypc.zhuawawa.http.HttpUrl;
import com.galdelia.mypc.zhuawawa.listener.NoDoubleClickListener;
import com.galdelia.mypc.zhuawawa.listener.OnPriorityListener1;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialogwabao;
import com.galdelia.mypc.zhuawawa.utils.CalculationUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows come from issues when who is 1 and from myOrders otherwise; the unused list keeps whatever it
 * last held.
 */
public class WabaoAdapter extends RecyclerView.Adapter<WabaoAdapter.ViewHolder> {
    /**
     * The list passed in is stored as the same reference, so changes the caller makes to it later
     * show up in this adapter.
     */
    private List<WaobaolistBean.DataBean.ListBean> issues = new ArrayList<>();
    private List<MywabaoBean.DataBean.ListBean> myOrders = new ArrayList<>();
    /**
     * Holds -1 until the first button tap. Handler cases 6 and 1 index the current list with it,
     * so a tap must happen before those replies arrive.
     */
    int mExpandedMenuPos = -1;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9:
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only 403024 and 500402 get special handling here; any other code
                            // goes straight on to the what 4 message below.
                            int code = msg.arg1;
                            if (code == 403024) {
                                // The USERINFO request is posted with an empty JSON object and
                                // this same handler, so its reply comes back into this switch.
                                HttpClient.getInstance().getInfo(handler, HttpUrl.USERINFO, "{}");

                            } else if (code == 500402) {
                                UIHelper.ToastMessage(context, "本期已完成，等待开奖");
                            }
                            // This runs for every code, so handler1 gets what 4 after each case 9
                            // reply.
                            Message mes = new Message();
                            mes.what = 4;
                            handler1.handleMessage(mes);
                        }
                    });
                    break;
                case HttpClient.HANDLER_99:
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // msg.obj holds the URL of the failed request. Only ISSUESORDER
                            // failures notify handler1 and show the toast; failures of other URLs
                            // do nothing here.
                            String url = (String) msg.obj;
                            if (url.equals(HttpUrl.ISSUESORDER)) {
                                Message message = new Message();
                                message.what = 4;
                                handler1.handleMessage(message);
                                UIHelper.ToastMessage(context, "服务器繁忙");
                            }
                        }
                    });
                    break;
                case 6:
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // msg.obj is the ISSUESORDER reply; its data number is turned into
                            // text for the dialog.
                            OrderBean data = (OrderBean) msg.obj;
                            Dialogwabao dialog = new Dialogwabao(context);
                            if (who == 1) {
                                // Price is divided by 100.0 before doubleTwo, so a price of 1999
                                // is shown as 19.99. The id passed is the issues row's getId.
                                dialog.showDialog("wabao", data.getData().getNumber() + "", issues.get(mExpandedMenuPos).getProduct().getName(), issues.get(mExpandedMenuPos).getProduct().getMain_img(), issues.get(mExpandedMenuPos).getId(), MainUtil.doubleTwo(CalculationUtil.div(issues.get(mExpandedMenuPos).getProduct().getPrice(), 100.0)));
                                dialog.setPriorityListener(new OnPriorityListener1() {
                                    @Override
                                    public void refreshPriorityUI(int flag) {
                                        // The local sold count goes up by one and every row is
                                        // redrawn at once. For flag 0 a second ISSUESORDER request
                                        // with count 1 follows, and its reply comes back through
                                        // this handler.
                                        issues.get(mExpandedMenuPos).setSold_count(issues.get(mExpandedMenuPos).getSold_count() + 1);
                                        notifyDataSetChanged();
                                        if (flag == 0) {
                                            Gson gson = new Gson();
                                            Map<Object, Object> map = new LinkedHashMap<>();
                                            map.put("issue_id", issues.get(mExpandedMenuPos).getId());
                                            map.put("count", 1);
                                            String param = gson.toJson(map);
                                            HttpClient.getInstance().getInfo(handler, HttpUrl.ISSUESORDER, param);
                                        }
                                    }
                                });

                            } else {
                                // The myOrders rows use getIssue_id and keep sold counts on
                                // getIssue().
                                dialog.showDialog("wabao", data.getData().getNumber() + "", myOrders.get(mExpandedMenuPos).getProduct().getName(), myOrders.get(mExpandedMenuPos).getProduct().getMain_img(), myOrders.get(mExpandedMenuPos).getIssue_id(), MainUtil.doubleTwo(CalculationUtil.div(myOrders.get(mExpandedMenuPos).getProduct().getPrice(), 100.0)));
                                dialog.setPriorityListener(new OnPriorityListener1() {
                                    @Override
                                    public void refreshPriorityUI(int flag) {
                                        // notifyDataSetChanged redraws all rows, not just the
                                        // tapped one.
                                        myOrders.get(mExpandedMenuPos).getIssue().setSold_count(myOrders.get(mExpandedMenuPos).getIssue().getSold_count() + 1);
                                        notifyDataSetChanged();
                                        if (flag == 0) {
                                            Gson gson = new Gson();
                                            Map<Object, Object> map = new LinkedHashMap<>();
                                            map.put("issue_id", myOrders.get(mExpandedMenuPos).getIssue_id());
                                            map.put("count", 1);
                                            String param = gson.toJson(map);
                                            HttpClient.getInstance().getInfo(handler, HttpUrl.ISSUESORDER, param);
                                        }
                                    }
                                });

                            }

                            // what 4 is sent as soon as the dialog is shown, without waiting for
                            // the listener to fire.
                            Message mesage = new Message();
                            mesage.what = 4;
                            handler1.handleMessage(mesage);

                        }
                    });


                    break;
                case 1:
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // msg.obj is a UserInfoBean. The dialog shows the row's coin price
                            // minus the user's coins, so a price of 50 and a balance of 30 shows
                            // "20". The id argument is 0 and no what 4 is sent.
                            UserInfoBean data = (UserInfoBean) msg.obj;
                            Dialogwabao d = new Dialogwabao(context);
                            if (who == 2) {
                                // For who 2 the price comes from the product's getCoin; otherwise
                                // it comes from the issue row's own getCoin.
                                d.showDialog("jinbi", (myOrders.get(mExpandedMenuPos).getProduct().getCoin() - data.getData().getUser_assets().getCoin()) + "", myOrders.get(mExpandedMenuPos).getProduct().getName(), 0, MainUtil.doubleTwo(CalculationUtil.div(myOrders.get(mExpandedMenuPos).getProduct().getPrice(), 100.0)));
                            } else {
                                d.showDialog("jinbi", (issues.get(mExpandedMenuPos).getCoin() - data.getData().getUser_assets().getCoin()) + "", issues.get(mExpandedMenuPos).getProduct().getName(), 0, MainUtil.doubleTwo(CalculationUtil.div(issues.get(mExpandedMenuPos).getProduct().getPrice(), 100.0)));
                            }

                        }
                    });


                    break;
            }
        }
    };

    public void notifyData(List<MywabaoBean.DataBean.ListBean> list, int type, int WHATOUT) {
        // The check comes first, so who and the list are only replaced when the views are
        // redrawn.
        // A first row with no product skips notifyDataSetChanged; the views keep showing the old
        // rows.
        if (!list.isEmpty() && list.get(0).getProduct() == null) {
            return;
        }
        // An empty list passes the check above and leaves the adapter with no rows.
        this.who = type;
        this.myOrders = list;
        notifyDataSetChanged();
    }

    /**
     * Same rule as the myOrders overload. The only difference is that the issues list is replaced,
     * and myOrders keeps its old contents.
     */
    public void notifyData(List<WaobaolistBean.DataBean.ListBean> list, int type) {
        if (!list.isEmpty() && list.get(0).getProduct() == null) {
            return;
        }
        this.who = type;
        this.issues = list;
        notifyDataSetChanged();
    }

    /**
     * Defaults to 2, so the three-argument constructor shows myOrders.
     */
    private int who = 2;
    /**
     * Caller's handler. Its handleMessage is called directly rather than posted, so it runs at
     * once on the calling thread: what 3 before a request, what 4 after a reply.
     */
    Handler handler1;
    private Activity context;

    /**
     * who keeps its default here and issues stays an empty list.
     */
    public WabaoAdapter(Activity context, List<MywabaoBean.DataBean.ListBean> myOrders, Handler handler) {
        this.myOrders = myOrders;
        handler1 = handler;
        this.context = context;


    }

    /**
     * With who 1, getItemCount, the click handlers and the reply cases all use issues.
     */
    public WabaoAdapter(Activity context, List<WaobaolistBean.DataBean.ListBean> issues, Handler handler, int who) {
        this.who = who;
        this.issues = issues;
        handler1 = handler;
        this.context = context;
    }

    @Override
    public WabaoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wale, parent, false);
        return new WabaoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder,
                                 final int position) {
        // Only who 2 binds from myOrders here; any other value binds from issues.
        if (who == 2) {

            viewHolder.name.setText(myOrders.get(position).getProduct().getDescr());
            viewHolder.soldTotalText.setText("已参与 " + myOrders.get(position).getIssue().getSold_count());
            viewHolder.islucky.setVisibility(View.GONE);
            // Remaining = total - sold. With total 100, sold 85 the remaining 15 is above 10, so
            // the text is grey; with sold 95 the remaining 5 gets the holder's original colors.
            // The else branch is needed because recycled holders may still be grey.
            if (myOrders.get(position).getIssue().getTotal_count() - myOrders.get(position).getIssue().getSold_count() > 10) {
                viewHolder.times.setTextColor(0xFF979797);
                viewHolder.text1.setTextColor(0xFF979797);
                viewHolder.text2.setTextColor(0xFF979797);
            } else {
                viewHolder.times.setTextColor(viewHolder.timesColors);
                viewHolder.text1.setTextColor(viewHolder.text1Colors);
                viewHolder.text2.setTextColor(viewHolder.text2Colors);
            }
            // No tries left hides the count and both labels. The else branch shows them again,
            // since a recycled holder may have them hidden.
            if (myOrders.get(position).getIssue().getTotal_count() - myOrders.get(position).getIssue().getSold_count() == 0) {
                viewHolder.times.setVisibility(View.GONE);
                viewHolder.text1.setVisibility(View.GONE);
                viewHolder.text2.setVisibility(View.GONE);
            } else {
                viewHolder.text1.setVisibility(View.VISIBLE);
                viewHolder.text2.setVisibility(View.VISIBLE);
                viewHolder.times.setVisibility(View.VISIBLE);
            }
            if (myOrders.get(position).getIssue() != null) {
                // State 1 and 2 keep the button active; any other state shows the ended label, the
                // inactive background and clickable false.
                if (myOrders.get(position).getIssue().getState() == 1) {
                    viewHolder.wabao.setText("继续挖");
                    viewHolder.wabao.setClickable(true);
                    viewHolder.wabao.setBackgroundResource(R.drawable.item_wale_text_bg);
                } else if (myOrders.get(position).getIssue().getState() == 2) {
                    viewHolder.wabao.setText("等待开奖");
                    viewHolder.wabao.setClickable(true);
                    viewHolder.wabao.setBackgroundResource(R.drawable.item_wale_text_bg);
                } else {
                    viewHolder.wabao.setText("已结束");
                    viewHolder.wabao.setClickable(false);
                    viewHolder.wabao.setBackgroundResource(R.drawable.item_wale_untext_bg);
                }
            }
            // With total 100 and sold 40 the text is "60", and the bar shows 40 of a maximum of
            // 100.
            viewHolder.times.setText((myOrders.get(position).getIssue().getTotal_count() - myOrders.get(position).getIssue().getSold_count()) + "");
            viewHolder.soldTotalNumber.setMax(myOrders.get(position).getIssue().getTotal_count());
            viewHolder.soldTotalNumber.setProgress(myOrders.get(position).getIssue().getSold_count());
            try {
                // Row images skip the disk cache. Any exception is printed and the image view
                // keeps whatever it showed before.
                Glide.with(context).load(myOrders.get(position).getProduct().getMain_img()).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolder.pics);
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.perNumberFee.setText(" " + myOrders.get(position).getProduct().getCoin() + "/次");

            // islucky shows only for product state 2. If this block throws, islucky stays hidden
            // as set at the start of the branch.
            try {
                if (myOrders.get(position).getProduct().getState() == 2) {
                    viewHolder.islucky.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.islucky.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        } else {
            viewHolder.name.setText(issues.get(position).getProduct().getDescr());
            viewHolder.soldTotalText.setText("已参与 " + issues.get(position).getSold_count());
            // Rows from issues never show islucky.
            viewHolder.islucky.setVisibility(View.GONE);
            if (issues.get(position).getTotal_count() - issues.get(position).getSold_count() > 10) {
                viewHolder.times.setTextColor(0xFF979797);
                viewHolder.text1.setTextColor(0xFF979797);
                viewHolder.text2.setTextColor(0xFF979797);
                viewHolder.text1.setVisibility(View.VISIBLE);
                viewHolder.text2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.times.setTextColor(viewHolder.timesColors);
                viewHolder.text1.setTextColor(viewHolder.text1Colors);
                viewHolder.text2.setTextColor(viewHolder.text2Colors);
            }
            if (issues.get(position).getTotal_count() - issues.get(position).getSold_count() == 0) {
                viewHolder.times.setVisibility(View.GONE);
                viewHolder.text1.setVisibility(View.GONE);
                viewHolder.text2.setVisibility(View.GONE);

            } else {
                viewHolder.text1.setVisibility(View.VISIBLE);
                viewHolder.times.setVisibility(View.VISIBLE);
                viewHolder.text2.setVisibility(View.VISIBLE);
            }
            // Same state mapping as myOrders, except state 1 reads "挖一下".
            if (issues.get(position).getState() == 1) {

                viewHolder.wabao.setText("挖一下");
                viewHolder.wabao.setClickable(true);
                viewHolder.wabao.setBackgroundResource(R.drawable.item_wale_text_bg);
            } else if (issues.get(position).getState() == 2) {
                viewHolder.wabao.setText("等待开奖");
                viewHolder.wabao.setClickable(true);
                viewHolder.wabao.setBackgroundResource(R.drawable.item_wale_text_bg);
            } else {
                viewHolder.wabao.setText("已结束");
                viewHolder.wabao.setClickable(false);
                viewHolder.wabao.setBackgroundResource(R.drawable.item_wale_untext_bg);
            }

            viewHolder.times.setText("" + (issues.get(position).getTotal_count() - issues.get(position).getSold_count()));
            viewHolder.soldTotalNumber.setMax(issues.get(position).getTotal_count());
            viewHolder.soldTotalNumber.setProgress(issues.get(position).getSold_count());
            try {
                Glide.with(context).load(issues.get(position).getProduct().getMain_img()).diskCacheStrategy(DiskCacheStrategy.NONE).into(viewHolder.pics);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The fee per try comes from the issue row's getCoin here, but from the product's
            // getCoin in the myOrders branch.
            viewHolder.perNumberFee.setText(" " + issues.get(position).getCoin() + "/次");

        }

        // The detail screen is opened with the row's issue id (getId for issues, getIssue_id for
        // myOrders) and its product id.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (who == 1) {
                    // position is the one captured when this holder was bound.
                    UIHelper.showWabaoDetailActivity(context, issues.get(position).getId(), issues.get(position).getProduct_id());
                } else {
                    UIHelper.showWabaoDetailActivity(context, myOrders.get(position).getIssue_id(), myOrders.get(position).getProduct_id());
                }

            }
        });


        viewHolder.wabao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (who == 1) {

                    // setOnClickListener makes the view clickable again, so ended rows are
                    // screened out by comparing the label set during binding.
                    if (viewHolder.wabao.getText().equals("已结束")) {
                        return;
                    }
                    // handler1 gets what 3 before the request goes out.
                    Message message = new Message();
                    message.what = 3;
                    handler1.handleMessage(message);
                    Gson gson = new Gson();

                    // This must be set before the request, because the reply's handler case reads
                    // the row at this position.
                    mExpandedMenuPos = position;//记录点中位置
                    Map<Object, Object> map = new LinkedHashMap<>();
                    // The body carries only issue_id; the follow-up request from the dialog
                    // listener adds count 1.
                    map.put("issue_id", issues.get(position).getId());
                    String param = gson.toJson(map);
                    HttpClient.getInstance().getInfo(handler, HttpUrl.ISSUESORDER, param);
                } else {
                    // Same screening as the issues branch, based on the label set while binding
                    // myOrders rows.
                    if (viewHolder.wabao.getText().equals("已结束")) {
                        return;
                    }
                    Message message = new Message();
                    message.what = 3;
                    handler1.handleMessage(message);
                    Gson gson = new Gson();

                    mExpandedMenuPos = position;//记录点中位置
                    Map<Object, Object> map = new LinkedHashMap<>();
                    // myOrders rows send getIssue_id rather than their own id.
                    map.put("issue_id", myOrders.get(position).getIssue_id());
                    String param = gson.toJson(map);
                    HttpClient.getInstance().getInfo(handler, HttpUrl.ISSUESORDER, param);


                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // who 1 counts issues; any other value counts myOrders.
        return who == 1 ? issues.size() : myOrders.size();
    }

    /**
     * ButterKnife.bind fills these fields through WabaoAdapter$ViewHolder_ViewBinding, which
     * assigns them directly, so they are not private.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sold_total_number)
        ProgressBar soldTotalNumber;
        @BindView(R.id.per_number_fee)
        TextView perNumberFee;
        @BindView(R.id.wabao)
        TextView wabao;
        @BindView(R.id.pics)
        ImageView pics;
        @BindView(R.id.islucky)
        ImageView islucky;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.times)
        TextView times;
        @BindView(R.id.sold_total_text)
        TextView soldTotalText;
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;

        /**
         * The layout's original text colors, saved once per holder so that rows greyed by an
         * earlier bind can be restored.
         */
        ColorStateList timesColors;
        ColorStateList text1Colors;
        ColorStateList text2Colors;

        public ViewHolder(View itemView) {
            super(itemView);
            // bind must run first, because times, text1 and text2 stay null until it assigns them.
            ButterKnife.bind(this, itemView);
            timesColors = times.getTextColors();
            text1Colors = text1.getTextColors();
            text2Colors = text2.getTextColors();


        }
    }
}
