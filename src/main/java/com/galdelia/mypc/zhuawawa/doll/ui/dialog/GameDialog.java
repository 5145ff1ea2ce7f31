package com.galdelia.mypc.zhuawawa.doll.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.doll.R;

/**
 * Dialogs of the queued round: the "your turn, start?" confirm, whose start button shows the
 * countdown, and a plain reminder.
 */
public class GameDialog {

    private Activity mActivity;
    /**
     * Start button of the confirm dialog shown last; null before the first one.
     */
    private TextView mTvContinue;

    public interface DialogClick {
        void onContinueToPlay(View v, AlertDialog dialog);

        void onGiveUpPlaying(View v, AlertDialog dialog);
    }

    public GameDialog(Activity activity) {
        mActivity = activity;
    }

    /**
     * Enables or disables the start button of the last confirm dialog.
     */
    public void setButtonState(boolean isEnable) {
        if (mTvContinue != null) {
            mTvContinue.setEnabled(isEnable);
        }
    }

    /**
     * Shows text, e.g. the seconds left, on the start button of the last confirm dialog.
     */
    public void countdown(String text) {
        if (mTvContinue != null) {
            mTvContinue.setText(text);
        }
    }

    /**
     * Not cancelable: the player either starts or gives up, or the caller's countdown decides.
     */
    public AlertDialog showIsStartGame(final DialogClick dialogClick) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_game, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvHintInfo = view.findViewById(R.id.tvHintInfo);
        TextView tvGiveUp = view.findViewById(R.id.tvGiveUp);
        mTvContinue = view.findViewById(R.id.tvContinue);

        tvTitle.setText("轮到你啦");
        tvHintInfo.setText("娃娃机已准备好，是否开始游戏？");
        mTvContinue.setText(mActivity.getString(R.string.start_game));
        mTvContinue.setEnabled(true);

        final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setView(view)
                .setCancelable(false)
                .create();
        tvGiveUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClick.onGiveUpPlaying(v, dialog);
            }
        });
        mTvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClick.onContinueToPlay(v, dialog);
            }
        });
        if (!mActivity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public void ShowRemind(String msg, String title) {
        if (mActivity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
