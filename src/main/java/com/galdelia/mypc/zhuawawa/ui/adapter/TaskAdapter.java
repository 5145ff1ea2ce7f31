/*
 * Shows the user's task list as expandable rows and starts the action tied to each task.
 * onBindViewHolder fills a row from the UserTaskBean.DataBean at its position and labels the start
 * button by task id. A row tap toggles which single row shows its menu. A button tap dispatches on
 * the same id to another screen, a dialog, the supplied Handler, or a WeChat authorization. The
 * constructor builds platforms and the shared Dialog3 before any row is bound. notifyData swaps in
 * a new list and redraws every row.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.bean.other.UserTaskBean;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog3;
import com.galdelia.mypc.zhuawawa.utils.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {
    /**
     * Replaced as a whole by the constructor and notifyData. The adapter only reads it and never
     * adds or removes items.
     */
    private List<UserTaskBean.DataBean> list = new ArrayList<>();
    /**
     * Position of the one row whose menu is open, or -1 when every menu is closed. Only one row
     * can be open at a time.
     */
    int mExpandedMenuPos = -1;
    /**
     * Receives message 7 when the sign-in task's button is tapped.
     */
    Handler handler;
    private Activity context;
    boolean xinshou = true;
    /**
     * Feeds platforms in this order, so the index into platforms matches the index here. The bind
     * task depends on index 2 being WEIXIN.
     */
    private SHARE_MEDIA[] loglist = new SHARE_MEDIA[]{
            SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.TWITTER, SHARE_MEDIA.LINKEDIN,
            SHARE_MEDIA.DOUBAN, SHARE_MEDIA.RENREN, SHARE_MEDIA.KAKAO, SHARE_MEDIA.VKONTAKTE, SHARE_MEDIA.DROPBOX};
    public ArrayList<SnsPlatform> platforms = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    public TaskAdapter(Activity context, List<UserTaskBean.DataBean> list, Handler handler) {
        this.handler = handler;
        this.list = list;
        this.context = context;
        // Created once and reused by every income-show click. initPlatforms must also run here,
        // because the bind click reads platforms.get(2).
        dialog3 = new Dialog3(context);
        initPlatforms();
    }

    /**
     * Keeps the caller's list by reference and redraws all rows. mExpandedMenuPos is not reset, so
     * the same position stays open after new data arrives.
     */
    public void notifyData(List<UserTaskBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the
        // parent's layout params still size it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renwu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Tapping the open row closes it. Tapping any other row opens that one and closes the
        // previous one. A full redraw is needed because two rows change: with row 2 open, tapping
        // row 5 sets mExpandedMenuPos to 5, which hides row 2's menu and shows row 5's.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (position == mExpandedMenuPos) {
                    mExpandedMenuPos = -1;
                } else {
                    mExpandedMenuPos = position;
                }
                notifyDataSetChanged();
            }
        });
        // Rows are numbered from 1, so position 0 shows "1".
        holder.count.setText(position + 1 + "");
        holder.taskName.setText(list.get(position).getTask_name());
        holder.content.setText(list.get(position).getTask_descr());
        holder.menu.setVisibility(position == mExpandedMenuPos ? View.VISIBLE : View.GONE);
        holder.stateIcon.setImageResource(position == mExpandedMenuPos ? R.mipmap.closehb_item : R.mipmap.openhb_item);
        // A task worth 0 coins hides both the coin text and its icon. The text is still set below
        // but stays hidden.
        if (list.get(position).getCoin() == 0) {
            holder.gold.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.gold.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
        }
        // Ids 1 and 4 get the same label, as do 5 and 7. An id outside 1 to 9 leaves whatever
        // label the reused row view last showed.
        switch (list.get(position).getId()) {
            case 1:
                holder.startTask.setText("去阅读");
                break;
            case 2:
                holder.startTask.setText("去绑定");
                break;
            case 3:
                holder.startTask.setText("去签到");
                break;
            case 4:
                holder.startTask.setText("去阅读");
                break;
            case 5:
                holder.startTask.setText("去邀请");
                break;
            case 6:
                holder.startTask.setText("晒收入");
                break;
            case 7:
                holder.startTask.setText("去邀请");
                break;
            case 8:
                holder.startTask.setText("去分享");
                break;
            case 9:
                holder.startTask.setText("输入");
                break;
            default:
                break;
        }
        holder.gold.setText("+" + list.get(position).getCoin());
        // Ids outside the cases do nothing.
        holder.startTask.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The id is looked up again at tap time from the current list, using the position
                // captured when the row was bound.
                switch (list.get(position).getId()) {
                    case 1:
                        UIHelper.showMainActivity(context, "read");
                        break;
                    case 2:
                        // "logintype" is stored before the WeChat authorization request is
                        // started. The result arrives in authListener.
                        if (MainUtil.checkPackInfo(context, "com.tencent.mm")) {
                            SharedPreferences.getInstance().putString("logintype", "weixin");
                            // Index 2 of platforms is the WEIXIN entry. loglist has no GENERIC
                            // entry, so initPlatforms keeps every entry in its original order.
                            UMShareAPI.get(context).getPlatformInfo(context, platforms.get(2).mPlatform, authListener);
                        } else {
                            UIHelper.ToastMessage(context, "请安装微信");
                        }
                        break;
                    case 3:
                        // Calling handleMessage directly runs the handler's code right away on the
                        // tapping thread. The message does not go through the message queue.
                        Message message = new Message();
                        message.what = 7;
                        handler.handleMessage(message);
                        break;
                    case 4:
                        UIHelper.showMainActivity(context, "read");
                        break;
                    case 5:
                        UIHelper.showInviteActivity(context);
                        break;
                    case 6:
                        // Passes this task's coin count as text, for example "20" for a 20-coin
                        // task, along with an empty third argument.
                        dialog3.showDialog(1, list.get(position).getCoin() + "", "");
                        break;
                    case 7:
                        UIHelper.showInviteActivity(context);
                        break;
                    case 8:
                        UIHelper.showMainActivity(context, "main");
                        break;
                    case 9:
                        // Builds a new Dialog on each tap and shows it with the "invitecode" key.
                        Dialog dialog = new Dialog(context);
                        dialog.showDialog("invitecode", 0, 0, 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Filled by ButterKnife.bind from the item_renwu row. The fields are package-visible so the
     * binding class can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.task_name)
        TextView taskName;
        @BindView(R.id.start_task)
        TextView startTask;
        @BindView(R.id.gold)
        TextView gold;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.state_icon)
        ImageView stateIcon;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.listview_menu_item_menu)
        LinearLayout menu;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rebuilds platforms from loglist and skips GENERIC. Clearing first stops a repeat call from
     * adding entries twice.
     */
    private void initPlatforms() {
        platforms.clear();
        for (SHARE_MEDIA e : loglist) {
            if (!e.toString().equals(SHARE_MEDIA.GENERIC.toString())) {
                platforms.add(e.toSnsPlatform());
            }
        }
    }

    /**
     * Receives the result of the WeChat authorization request started by the bind task. Only
     * onComplete and onError do any work.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String message = "";
            for (String key : data.keySet()) {
                message += key + " : " + data.get(key) + "\n";
            }
            // A LinkedHashMap keeps insertion order, so the logged JSON lists openid, name,
            // iconurl, platform and unionid in that order, with platform fixed at 1.
            LinkedHashMap map= new LinkedHashMap();
            map.put("openid",data.get("openid"));
            map.put("name",data.get("name"));
            map.put("iconurl",data.get("iconurl"));
            map.put("platform",1);
            map.put("unionid",data.get("unionid"));
            Log.i("xinxi", new Gson().toJson(map));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // String.valueOf turns a null message into the text "null", so Log.i always gets a
            // non-null string.
            Log.i("xinxi", String.valueOf(t.getMessage()));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Shared by every row of this adapter and set in the constructor.
     */
    Dialog3 dialog3;

}
