/*
 * Shows a task list like TaskAdapter, but chooses each row's button label and action by position
 * and by whether the list holds exactly 3 items, not by task id. Tapping a row toggles the single
 * open menu. Tapping the button opens a screen, shows an income dialog, or passes message 7 to the
 * supplied Handler. notifyData replaces the list and redraws all rows.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.bean.other.UserTaskBean;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog3;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter_1 extends RecyclerView.Adapter<TaskAdapter_1.ViewHolder> {
    private List<UserTaskBean.DataBean> list = new ArrayList<>();
    /**
     * Position of the one row whose menu is open, or -1 when none is.
     */
    int mExpandedMenuPos = -1;
    Handler handler;
    private Activity context;
    @SuppressLint("HandlerLeak")
    public TaskAdapter_1(Activity context, List<UserTaskBean.DataBean> list, Handler handler) {
        this.handler = handler;
        this.list = list;
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and redraws every row. The open-menu position is kept
     * as it was.
     */
    public void notifyData(List<UserTaskBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renwu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Toggles between closed and open for this row only. With row 1 open, tapping row 3 sets
        // mExpandedMenuPos to 3, and the full redraw hides row 1's menu.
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
        // The open row shows openhb_item and closed rows show closehb_item. TaskAdapter uses these
        // two images the other way round.
        holder.stateIcon.setImageResource(position == mExpandedMenuPos ? R.mipmap.openhb_item : R.mipmap.closehb_item);
        // A zero-coin task hides both the coin text and its icon.
        if (list.get(position).getCoin() == 0) {
            holder.gold.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.gold.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
        }
        // A 3-item list uses the first label set, and any other size uses the second. In the
        // second set, positions past 3 get an empty label, so a 5-item list shows an empty button
        // at position 4.
        if (list.size() == 3) {
            switch (position) {
                case 0:
                    holder.startTask.setText("去阅读");
                    break;
                case 1:
                    holder.startTask.setText("去签到");
                    break;
                case 2:
                    holder.startTask.setText("去阅读");
                    break;
                default:
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    holder.startTask.setText("去邀请");
                    break;

                case 1:
                    holder.startTask.setText("晒收入");
                    break;
                case 2:
                    holder.startTask.setText("去邀请");
                    break;
                case 3:
                    holder.startTask.setText("去分享");
                    break;
                default:
                    holder.startTask.setText("");
                    break;
            }
        }
        holder.gold.setText("+" + list.get(position).getCoin());
        holder.startTask.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click choice tests the same size as the labels, so a list of any size other
                // than 3 gets the actions matching the second label set. Positions not listed do nothing.
                if (list.size() != 3) {
                    if (position == 0) {
                        UIHelper.showInviteActivity(context);
                    } else if (position == 1) {
                        //晒收入
                        Dialog3 dialog3 = new Dialog3(context);
                        // A new Dialog3 is built on each tap and shown with empty text, unlike
                        // TaskAdapter, which passes the coin count.
                        dialog3.showDialog(1,"","");
                    } else if (position == 2) {
                        //邀请
                        UIHelper.showInviteActivity(context);
                    } else if (position == 3) {
                        //分享
                        UIHelper.showMainActivity(context,"main");
                    }

                } else {
                    // In the 3-item set, positions 0 and 2 open the main screen with "main".
                    // Position 1 hands message 7 straight to the handler's handleMessage, which
                    // runs it immediately.
                    if (position == 0) {
                        UIHelper.showMainActivity(context, "main");
                    } else if (position == 1) {
                        Message message = new Message();
                        message.what = 7;
                        handler.handleMessage(message);
                    } else if (position == 2) {
                        UIHelper.showMainActivity(context,"main");
                    }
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


}
