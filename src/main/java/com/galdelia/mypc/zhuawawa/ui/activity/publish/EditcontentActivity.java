package com.galdelia.mypc.zhuawawa.ui.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

/**
 * Edits one paragraph (or the title) of the article being written. The text comes in as extra
 * "pos" and goes back to the waiting PublishActivity as extra "info" through its onNewIntent;
 * "cancel-1" tells it that nothing changed.
 */
public class EditcontentActivity extends SwipeBackActivity {
    @BindView(R.id.backline)
    LinearLayout backline;
    @BindView(R.id.textHeadTitle)
    TextView textHeadTitle;
    @BindView(R.id.tvComplete)
    TextView tvComplete;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_editcontent);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        textHeadTitle.setText("编辑内容");
        String text = getIntent().getStringExtra("pos");
        if (text != null) {
            etContent.setText(text);
            etContent.setSelection(text.length());
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToPublish("cancel-1");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.backline, R.id.tvComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backline:
                backToPublish("cancel-1");
                break;
            case R.id.tvComplete:
                backToPublish(etContent.getText().toString());
                break;
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP hands the intent to the PublishActivity below instead of starting a
     * new one.
     */
    private void backToPublish(String info) {
        Intent intent = new Intent(this, PublishActivity.class);
        intent.putExtra("info", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
