/*
 * Shows an update or notice dialog whose buttons and back-key behaviour depend on a type code. On
 * confirmation it downloads a new APK, shows progress in a notification, then opens the system
 * installer. showHeaddialog stores the download URL, creates the Dialog and passes control to
 * initDialogView, which needs that Dialog to attach its back-key handler. A yes click deletes any
 * earlier file at the fixed download path, starts the download there and closes the dialog, and on
 * success the download listener calls installNormal with the same path. A no click tells the
 * optional listener to refresh and closes the dialog.
 */
package com.galdelia.mypc.zhuawawa.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.common.SdcardConfig;
import com.galdelia.mypc.zhuawawa.listener.OnPriorityListener;
import com.galdelia.mypc.zhuawawa.utils.NotificationUtil;

import java.io.File;

public class Versiondialog implements View.OnClickListener {
    private TextView title,no,yes;
    private LinearLayout line1;
    Dialog headDialog;
    OnPriorityListener mListener = null;
    /**
     * Set by each showHeaddialog call and read when yes is clicked.
     */
    String url=null;
    private FragmentActivity context;
    /**
     * Created once per instance; notification id 0 is shared by the show, update and cancel calls
     * in downloadFile.
     */
    private NotificationUtil mNotificationUtil;

    public void setPriorityListener(OnPriorityListener listener) {
        this.mListener = listener;
    }

    public Versiondialog(FragmentActivity context) {
        this.context = context;
        mNotificationUtil = new NotificationUtil(context);
    }
    public void showHeaddialog(int type,String content,String url) {
        this.url=url;
        // The dialog is made non-cancelable below, so back closes it only where initDialogView
        // installs a key handler that dismisses.
        headDialog = new Dialog(context, R.style.Dialog_Fullscreen);
        View viewalert = LayoutInflater.from(context).inflate(R.layout.dialog_version, null);
        headDialog.setContentView(viewalert);
        initDialogView(viewalert,content,type);
        Window window = headDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        headDialog.setCancelable(false);
        WindowManager.LayoutParams lp = window.getAttributes();
        headDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int  screenWidth = dm.widthPixels;
        // On a 1920 by 1080 screen the window is (int) 384.0 = 384 pixels high and (int) 864.0 =
        // 864 wide.
        lp.height = (int) (screenHeight * 0.2);
        lp.width = (int) (screenWidth * 0.8);
        window.setAttributes(lp);
        headDialog.show();
    }

    private void initDialogView(View view,String content,int type) {
        yes = (TextView) view.findViewById(R.id.yes);
        no = (TextView) view.findViewById(R.id.no);
        title=(TextView)view.findViewById(R.id.title);
        line1=(LinearLayout)view.findViewById(R.id.line1);
        //1需要升级，2强制升级，3重新获取口令
        if(type==1){
            // Type 1 shows both buttons and lets the back key close the dialog on release.
            yes.setOnClickListener(this);
            no.setOnClickListener(this);
            title.setText("最新版本"+content+"已经上线，等待更新");
            headDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        headDialog.dismiss();
                    }
                    return false;
                }
            });
        }else if(type==2){
            // Type 2 hides no, so yes and its download is the only way out; the key handler
            // ignores back, and because the dialog is not cancelable back leaves it open.
            line1.setBackgroundResource(R.mipmap.newversionbg);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(this);
            title.setText("最新版本"+content+"已经上线，等待更新");
            headDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        // 强制升级时返回键不关闭对话框
                    }
                    return false;
                }
            });
        }else if(type==3){
            // Type 3 hides yes and relabels no, so the single visible button only runs the no
            // path; back closes the dialog.
            title.setText("重新获取口令");
            yes.setOnClickListener(this);
            no.setOnClickListener(this);
            line1.setBackgroundResource(R.mipmap.newversionbg);
            yes.setVisibility(View.GONE);
            no.setText("确定");
            headDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        headDialog.dismiss();
                    }
                    return false;
                }
            });
        }else{
            // Any other type shows the same single relabelled no button but sets no key handler,
            // so back does not close the dialog.
            yes.setOnClickListener(this);
            no.setOnClickListener(this);
            line1.setBackgroundResource(R.mipmap.newversionbg);
            yes.setVisibility(View.GONE);
            no.setText("好的");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.no:
                // The listener receives true before the dialog closes; without a listener the
                // click only dismisses.
                if (mListener != null) {
                    mListener.refreshPriorityUI(true);
                }
                headDialog.dismiss();
                break;
            case R.id.yes:
                // Any earlier file is removed before the download writes to this path; completed
                // rebuilds the same path for installing.
                deleteFile(new File(SdcardConfig.ROOT_FOLDER+"挖乐.apk"));
                downloadFile(url,SdcardConfig.ROOT_FOLDER+"挖乐.apk");
                headDialog.dismiss();
                break;

        }
    }
    /**
     * Removes a file, or a directory after recursively removing its entries; a path that does not
     * exist is left alone.
     */
    public void deleteFile(File file) {
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            } else if (file.isDirectory()) { // 否则如果它是一个目录
                File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) {
                // 遍历目录下所有的文件
                    deleteFile(files[i]); // 把每个文件用这个方法进行迭代
                }
            }
            file.delete();
        }
    }

    public void downloadFile(String url,String path) {
        // The notification is shown before the task starts so that progress callbacks have one to
        // update.
        mNotificationUtil.showNotification(0);
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }
                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                    }
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Percent as an int: 512 of 2048 bytes gives 0.25 * 100 = 25; the float
                        // cast keeps the division from truncating to 0 before scaling.
                        mNotificationUtil.updateNotification(0,(int)((float)soFarBytes*1.0f/totalBytes*100));
                    }
                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }
                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                    }
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        mNotificationUtil.updateNotification(0,100);
                        // Set to 100 and then cancelled, so the notification is gone once the file
                        // is complete and the installer opens.
                        mNotificationUtil.cancelNotification(0);
                        String path = SdcardConfig.ROOT_FOLDER+"挖乐.apk";
                        installNormal(context, path);
                    }
                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure the notification is removed and a short toast is shown; no
                        // retry is started from here.
                        mNotificationUtil.cancelNotification(0);
                        Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }
    private void installNormal(Context context, String path) {
        // From API 24 the APK is handed over as a FileProvider content URI with read permission
        // granted, because plain file URIs may not be shared with other apps there; older versions
        // use the file URI directly.
        Intent install = new Intent(Intent.ACTION_VIEW);
        // 判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致 ,参数3  共享的文件
            File apkFile = new File(path);
            Uri apkUri = FileProvider.getUriForFile(context, BaseApplication.getInstance().getApplicationInfo().packageName + ".fileprovider", apkFile);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // This MIME type makes the package installer the handler for the intent.
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        }
        context.startActivity(install);
    }
    private void initView() {

    }
}
