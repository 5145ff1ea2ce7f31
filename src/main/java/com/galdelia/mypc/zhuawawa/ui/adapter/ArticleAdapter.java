/*
 * Drives the list of article blocks on the publish screen. Row 0 is the header with a title and a
 * cover image, and every later row holds text and an image. Four parallel lists are indexed by row
 * position and are inserted into and removed from together: list for text, path for image file
 * paths, bitmaps for decoded images, and isShow for whether a row's add menu is open. A tap
 * records its target in mExpandedMenuPos, and istext or isimage records whether the next result
 * inserts a new row or replaces the tapped one. The tap then opens the photo picker or the text
 * editor, and notifyData(String) or showImage(String) applies the result and resets that state.
 * Every change to the lists ends with notifyDataSetChanged so that rows rebind.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cncoderx.photopicker.PhotoPicker;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.ui.UIHelper;
import com.galdelia.mypc.zhuawawa.ui.activity.publish.PublishActivity;
import com.galdelia.mypc.zhuawawa.ui.dialog.HintInfoDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {
    private PublishActivity context;
    private List<String> list;
    /**
     * The row that a pending picker or editor result applies to: -1 means none, -2 means the
     * header's title or cover, and any other value is a row index.
     */
    int mExpandedMenuPos = -1;
    /**
     * Becomes true with the first picked image and stays true. While it is false, an image added
     * after row 0 or placed on row 1 is also copied to row 0 as the cover. It also decides whether
     * relate2 is shown on rows.
     */
    boolean isset=false;
    List<Bitmap> bitmaps=new ArrayList<Bitmap>();
    List<Boolean> isShow=new ArrayList<>();
    RxPermissions mRxPermissions;
    Disposable mDisposable;
    /**
     * isimage and istext are set by the add-image and add-text menu entries, so the next result is
     * inserted as a new row after mExpandedMenuPos instead of replacing that row.
     */
    boolean isimage = false;
    boolean istext = false;
    Resources res;
    List<String> path = new ArrayList<String>();
    final Gson gson;
    LinkedHashMap map;
    String json;
    /**
     * Seeds bitmaps, path and isShow with one entry for row 0: the default image, an empty path
     * and a closed menu. Binding reads these lists at every index of list, so they must keep the
     * same length as list.
     */
    @SuppressLint("HandlerLeak")
    public ArticleAdapter(PublishActivity context, List<String> list) {
        this.context = context;
        this.list = list;
        mRxPermissions=new RxPermissions(context);
        res = context.getResources();
        Bitmap bitmap= BitmapFactory.decodeResource(res, R.mipmap.default_image_1);//默认图片
        bitmaps.add(bitmap);
        path.add("");
        isShow.add(false);
        gson = new Gson();
        //通过组装容器来获得json字符串
        map = new LinkedHashMap();
        map.put("","");
        json = gson.toJson(map);
    }

    /**
     * Replaces only the text list and leaves the other three lists untouched, so the new list must
     * keep the same length for binding to find an entry for each row.
     */
    public void notifyData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Applies the editor's text result. The value "cancel-1" means the edit was dropped, so only
     * the pending state is reset.
     */
    public void notifyData(String data) {
        if(!data.equals("cancel-1")){
            if(istext){
                // The insert goes right after the row whose menu was used. For example, add-text
                // on row 2 puts a new row at 3 with the text, an empty path, a closed menu and the
                // default text image. A header target of -2 gives -1, so nothing is inserted and
                // the state is reset.
                int position = mExpandedMenuPos+1;
                if(position<0){
                    istext = false;
                    mExpandedMenuPos = -1;
                    return;
                }
                list.add(position,"");
                path.add(position,"");
                isShow.add(position,false);
                list.set(position,data);
                bitmaps.add(position,BitmapFactory.decodeResource(res, R.mipmap.default_text));
                notifyDataSetChanged();
            }else{
                // Without istext, the text replaces an existing row: -2 means the title in row 0,
                // otherwise it is the tapped row.
                if(mExpandedMenuPos==-2){
                    list.set(0, data);
                }else{
                    list.set(mExpandedMenuPos, data);
                }
            }
        }
        // Resetting here means the next tap starts with no target and in replace mode.
        istext = false;
        mExpandedMenuPos = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns a new list with all texts first and then all image paths, so for n rows entry i is
     * row i's text and entry n+i is its path.
     */
    public List<String> getAllList(){                   //获得所有文字和图片地址
        List<String> l =new ArrayList<>();
        l.addAll(list);
        l.addAll(path);
        return l;
    }

    /**
     * Both getters return the adapter's own lists, so any change a caller makes shows up in the
     * adapter.
     */
    public  List<String> getList(){                   //获得所有文字
        return list;
    }
    public  List<String> getpath(){                   //获得所有图片地址
        return path;
    }
    /**
     * Drops a pending image insert and the target row. The istext flag is not cleared here.
     */
    public void cancel(){                               //取消添加图片和文字
        if(isimage){
            isimage = false;
        }
        mExpandedMenuPos =-1;
    }
    /**
     * Applies a picked image file path, decoding the file here into the bitmap shown for the row.
     */
    public void showImage(String data){
        if(mExpandedMenuPos==-2){                                //如果mExpandedMenuPos==-2，则为添加标题图片
            Bitmap b = BitmapFactory.decodeFile(data);  //bitmap 根据图片路径获取
            bitmaps.set(0,b);
            path.set(0, data);
            Log.i("xinxi",mExpandedMenuPos+"");
        }else if(isimage){  //添加图片
            // Insert mode puts a new row after the tapped one, with empty text and the picked
            // image. For example, add-image on row 0 before any image was set puts the image in
            // row 1 and also uses it as the cover in row 0.
            int position = mExpandedMenuPos + 1;
            list.add(position,"");                //list 添加空图片
            isShow.add(position,false);
            bitmaps.add(position,BitmapFactory.decodeResource(res, R.mipmap.default_text));              //获取需要显示图片，在bitmaps里添加一个默认图片
            path.add(position,"");
            Bitmap b = BitmapFactory.decodeFile(data);
            bitmaps.set(position,b);                 //bitmaps将默认图片换成图片
            path.set(position, data);
            if(mExpandedMenuPos==0&&isset==false){
                bitmaps.set(0,b);                 //bitmaps将默认图片换成图片
                path.set(0, data);
            }
        }else{
            // Replace mode swaps the tapped row's image and path for the picked ones. Row 1 while
            // isset is still false also supplies the cover.
            Bitmap b = BitmapFactory.decodeFile(data);
            bitmaps.set(mExpandedMenuPos,b);        //获取需要显示图片，在bitmaps里替换粗路径对应的默认图片
            path.set(mExpandedMenuPos, data);
            if(mExpandedMenuPos==1&&isset==false){
                bitmaps.set(0,b);                 //bitmaps将默认图片换成图片
                path.set(0, data);
            }
        }
        // After any picked image the pending state is cleared and isset turns true, which shows
        // relate2 on every row from then on.
        mExpandedMenuPos = -1;
        isimage = false;
        isset=true;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_article, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills a row from the parallel lists at the same index. Both image views show the same
     * bitmap. Row 0 shows line1 and every other row shows line2, and line3 appears only while the
     * row's menu is open.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {                       //绑定视图函数
        holder.image.setImageBitmap(bitmaps.get(position));                                     //设置添加的图片，该图片为可变图片，
        holder.image0.setImageBitmap(bitmaps.get(position));
        holder.line3.setVisibility(isShow.get(position)?View.VISIBLE:View.GONE);
        if(position==0){
            holder.line2.setVisibility(View.GONE);
            holder.line1.setVisibility(View.VISIBLE);
        }else{
            holder.line1.setVisibility(View.GONE);
            holder.line2.setVisibility(View.VISIBLE);
        }
        if(!isset){
            holder.relate2.setVisibility(View.GONE);
        }else{
            holder.relate2.setVisibility(View.VISIBLE);
        }
        // The content and title views both get the row's text.
        holder.content.setText(list.get(position));
        holder.title.setText(list.get(position));

        // Listeners capture the position at bind time. Every change calls notifyDataSetChanged,
        // which rebinds the rows so the captured index keeps matching its row. Delete removes that
        // index from all four lists so they stay aligned.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                bitmaps.remove(position);
                path.remove(position);
                isShow.remove(position);
                notifyDataSetChanged();
            }
        });

        // Picking from an existing row's image replaces that row's image, because isimage stays
        // false.
        holder.image.setOnClickListener(new View.OnClickListener() {                                //更换,添加图片
            @Override
            public void onClick(View v) {
                mExpandedMenuPos = position;                                                        //点击的位置即为重新选择的图片的位置
                checkReadSDPermission();
            }
        });
        // Both editTitle and line1 target the header with -2, so the picked image becomes the
        // row-0 cover.
        holder.editTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpandedMenuPos = -2;
                checkReadSDPermission();
            }
        });
        // Opens the editor on the row's current text. The result replaces that row's text unless
        // istext is set.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExpandedMenuPos = position ;
                UIHelper.showEditcontentActivity(context,list.get(position));
            }
        });
        holder.line1.setOnClickListener(new View.OnClickListener() {                                //更换第一张图片
            @Override
            public void onClick(View v) {
                mExpandedMenuPos = -2;
                checkReadSDPermission();
            }
        });

        // Toggles this row's add menu line3. On the last row, the scroll to the bottom waits 100
        // ms so that it runs after the list has redrawn with the open menu.
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isShow.get(position))
                    isShow.set(position,true);
                else
                    isShow.set(position,false);
                notifyDataSetChanged();
                if(position==list.size()-1){
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // 底部
                            context.toBottom();
                        }
                    }, 100);
                }
            }
        });
        // The flag is set after the request starts; showImage reads it when a picked path arrives.
        holder.lineaddi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExpandedMenuPos = position ;
                checkReadSDPermission();
                isimage = true;
                notifyDataSetChanged();                            //更新界面
            }
        });

        // Starts a text insert after this row: it closes the row's menu and opens the editor with
        // empty text.
        holder.lineaddt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                istext = true;
                mExpandedMenuPos = position ;
                isShow.set(position,false);
                UIHelper.showEditcontentActivity(context,"");
                notifyDataSetChanged();
            }
        });
        // Editing the title targets -2, so notifyData replaces row 0's text.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExpandedMenuPos = -2;
                UIHelper.showEditcontentActivity(context,list.get(position));
                notifyDataSetChanged();
            }
        });
    }
    /**申请权限*/
    private void checkReadSDPermission(){
        // Asks for storage read access. When access is granted, it opens the photo picker for a
        // single image with a 1:1 crop. When access is refused, it shows a dialog that can lead to
        // the app's settings page.
        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted){
                            new PhotoPicker.Builder(context)
                                    .setMaxCount(1)
                                    .setAspect(1,1)
                                    .hideCamera(false)
                                    .circleCrop(false)
                                    .create(1);
                        }else{
                            showMissingPermissionDialog(context,"未设置读取手机联系人权限");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                        // The subscription handle saved in onSubscribe is disposed once the
                        // request completes.
                        mDisposable.dispose();
                    }
                });
    }

    private void showMissingPermissionDialog(Context mContext, String permissionName) {
        // Only the confirm button acts: it opens this app's system settings page, and cancel does
        // nothing here.
        HintInfoDialog dialog = new HintInfoDialog(mContext, permissionName, new HintInfoDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    startAppSettings();
                }
            }
        });
        dialog.setRightBtn("去设置");
        dialog.setLeftBtn("取消");
        dialog.show();
    }
    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // The package: URI selects this app's details page in the system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The row count follows the text list. The other lists are read at the same positions, so
        // they need at least this many entries.
        return list.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the annotated fields from
     * the item layout.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relate1)
        RelativeLayout line1;
        @BindView(R.id.relate2)
        RelativeLayout relate2;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.image0)
        ImageView image0;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.add)
        TextView add;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.line2)
        LinearLayout line2;
        @BindView(R.id.rlItemView)
        LinearLayout rlItemView;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.lineaddt)
        LinearLayout lineaddt;
        @BindView(R.id.lineaddi)
        LinearLayout lineaddi;
        @BindView(R.id.line3)
        LinearLayout line3;
        @BindView(R.id.edit_title)
        TextView editTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
