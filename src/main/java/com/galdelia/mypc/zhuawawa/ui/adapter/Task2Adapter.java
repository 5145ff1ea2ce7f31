/*
 * Lists user tasks, each row showing the task's name, description and coin reward, with an action
 * label and click behavior chosen by the task's numeric id. A click either posts an event on
 * RxBus, opens the invite screen, shows a dialog or starts a platform info request through
 * UMShareAPI; the event listeners and callbacks do the rest. One Dialog3 is built with the adapter
 * and shared by every row.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.MainUtil;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.other.UserTaskBean;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog;
import com.galdelia.mypc.zhuawawa.ui.dialog.Dialog3;

import java.util.List;

public class Task2Adapter extends RecyclerView.Adapter<Task2Adapter.ViewHolder> {
    public Activity mContext;
    public List<UserTaskBean.DataBean> list;
    Dialog3 dialog3;


    public Task2Adapter(Activity context, List<UserTaskBean.DataBean> mDatas) {
        mContext = context;
        this.list = mDatas;
        // Built once against the activity, so every row's income action reuses the same dialog.
        dialog3 = new Dialog3(mContext);
    }


    @NonNull
    @Override
    public Task2Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        return new Task2Adapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final UserTaskBean.DataBean taskBean = list.get(position);
        holder.tvTaskTitle.setText(taskBean.getTask_name());
        holder.tvTaskDesc.setText(taskBean.getTask_descr());
        // E.g. a coin value of 50 shows +50金币.
        holder.tvTaskCoin.setText("+" + taskBean.getCoin() + "金币");
        // Ids 1 to 9 each get a label, and ids that share a case share both label and action; any
        // other id sets no label and does nothing on click.
        switch (taskBean.getId()) {
            case 1:
            case 4:
                holder.tvClickEnter.setText("去阅读");
                break;
            case 2:
                holder.tvClickEnter.setText("去绑定");
                break;
            case 3:
                holder.tvClickEnter.setText("去签到");
                break;
            case 5:
            case 7:
                holder.tvClickEnter.setText("去邀请");
                break;
            case 6:
                holder.tvClickEnter.setText("晒收入");
                break;
            case 8:
                holder.tvClickEnter.setText("去分享");
                break;
            case 9:
                holder.tvClickEnter.setText("输入");
                break;

        }

        // The listener captures taskBean, so the action matches the task bound to this row at bind
        // time; rebinding replaces the listener.
        holder.tvClickEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (taskBean.getId()) {
                    case 1:
                    case 4:
                        // Ids 1, 4 and 8 post the same event code 114 with OperateBean(0, null),
                        // so the subscriber cannot tell them apart.
                        RxBus.getInstance().post(114,
                                new OperateBean(0, null));
                        break;
                    case 2:
                        // Proceeds only when the named package is installed, setting
                        // Constants.WXFLAG to 0 before asking for platform info with a null
                        // listener; otherwise a toast asks the user to install the app.
                        if (MainUtil.checkPackInfo(mContext, "com.tencent.mm")) {
                            Constants.WXFLAG = 0;
                            UMShareAPI.get(mContext).getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, null);
                            break;
                        } else {
                            UIHelper.ToastMessage(mContext, "请安装微信");
                        }
                        break;
                    case 3:
                        // Posts event code 100 with no payload.
                        RxBus.getInstance().post(100);
                        break;
                    case 5:
                    case 7:
                        UIHelper.showInviteActivity(mContext);
                        break;
                    case 6:
                        // Shows the shared dialog in mode 1, with the coin amount passed as a
                        // string.
                        dialog3.showDialog(1, "" + list.get(position).getCoin(), "");
                        break;
                    case 8:
                        RxBus.getInstance().post(114,
                                new OperateBean(0, null));
                        break;
                    case 9:
                        // Each click builds a new Dialog for entering the invite code.
                        new Dialog(mContext).showDialog("invitecode", 0, 0, 0);
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view rather than an exception.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTaskTitle)
        TextView tvTaskTitle;
        @BindView(R.id.tvTaskCoin)
        TextView tvTaskCoin;
        @BindView(R.id.tvClickEnter)
        TextView tvClickEnter;
        @BindView(R.id.tvTaskDesc)
        TextView tvTaskDesc;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }


    }
}
