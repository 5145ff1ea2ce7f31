/*
 * Shows an award's details in a dialog with three swipeable tabs: a detail page, a catch-record
 * list and a leaderboard list. newInstance stores the award id and detail URL as arguments.
 * onCreateView reads them back and builds the view, then initView binds the controls and initTabs
 * builds the page and title lists. onStart sizes the dialog window, then attaches the pager
 * adapter and links the tab strip. showDialog reuses any instance already registered under TAG,
 * and tapping either close control dismisses the dialog.
 */
package com.galdelia.mypc.zhuawawa.doll.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.galdelia.mypc.zhuawawa.base.base.BasePagerAdapter;
import com.galdelia.mypc.zhuawawa.doll.R;

import java.util.ArrayList;
import java.util.List;

public class BottomDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String TAG="BottomDialogFragment";
    ImageView ivFinish;
    LinearLayout llClose;
    XTabLayout tabDetail;
    private ViewPager viewPager;
    private BasePagerAdapter adapter;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    String detailUrl;
    int awardId;
    /*实例化方法*/
    public static BottomDialogFragment newInstance(int awardId, String detailUrl){
        Bundle bundle=new Bundle();
        BottomDialogFragment fragment=new BottomDialogFragment();
        bundle.putString("detailUrl",detailUrl);
        bundle.putInt("awardId",awardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*程序入口*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built: no frame, using the
        // BottomDialog theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);

    }

    /*创建dialog视图*/
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_doll_detail, container, false);
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments() is null and this line throws.
        awardId=getArguments().getInt("awardId");
        detailUrl=getArguments().getString("detailUrl");
        initView(view);
        return view;


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*绑定控件*/
    private void initView(View view) {
        ivFinish=view.findViewById(R.id.ivFinish);
        viewPager = view.findViewById(R.id.dollPager);
        tabDetail = view.findViewById(R.id.tabDetail);
        view.findViewById(R.id.llTextTabs).setVisibility(View.GONE);
        llClose = view.findViewById(R.id.llClose);
        ivFinish.setOnClickListener(this);
        llClose.setOnClickListener(this);
        // initTabs must run after awardId and detailUrl are read, because the child pages receive
        // these values when they are constructed.
        initTabs();

    }


    /*初始化TAB*/
    private void initTabs() {
        /*初始化数据源*/
        fragmentList=new ArrayList<>();
        titleList=new ArrayList<>();
        // Page order must match the titleList order below: index 0 is the detail page, 1 the catch
        // records and 2 the leaderboard.
        fragmentList.add(DollDetailFragment.newInstance(detailUrl));
        fragmentList.add(CatchListFragment.newInstance(awardId));
        fragmentList.add(DaRenListFragment.newInstance(awardId));
        titleList.add("宝贝详情");
        titleList.add("抓中记录");
        titleList.add("达人榜");

    }


    /*加载视图*/
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null){
            // The window spans the full width and only as tall as its content; getDialog() is null
            // when the fragment is not shown as a dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        adapter=new BasePagerAdapter(getChildFragmentManager(),fragmentList,titleList);
        viewPager.setAdapter(adapter);
        // A limit of 15 is above the three pages, so no page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(15);
        tabDetail.setupWithViewPager(viewPager);
    }

    /*TAG 弹出dialog*/
    public static BottomDialogFragment showDialog(AppCompatActivity activity,int awardId,String detailUrl){
        FragmentManager fm=activity.getSupportFragmentManager();
        // When a fragment is already registered under TAG it is returned as is. It keeps its old
        // arguments, so a second call with award 5 while award 3 is showing still shows award 3.
        BottomDialogFragment dialogFragment = (BottomDialogFragment) fm.findFragmentByTag(TAG);
        if(dialogFragment==null){
            dialogFragment=BottomDialogFragment.newInstance(awardId,detailUrl);
        }
        if(!activity.isFinishing()&&dialogFragment!=null&&!dialogFragment.isAdded()){
            // commitAllowingStateLoss lets the add go through even after the activity saved its
            // state, at the cost that this transaction may be dropped on restore.
            fm.beginTransaction().add(dialogFragment,TAG).commitAllowingStateLoss();
        }
        return dialogFragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llClose || v.getId() == R.id.ivFinish) {
            dismiss();
        }

    }
}
