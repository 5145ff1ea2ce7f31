/*
 * Hosts three fragments in one flContainer, switched by three text tabs, for an award passed in by
 * Intent. The first fragment is built from detailUrl and the other two from awardId. Each is
 * created on its first selection and afterwards only hidden or shown, so switching keeps their
 * state. Fragments are tagged with their class names and looked up by those tags in onCreate. This
 * lets a recreated activity reuse fragments the FragmentManager restored instead of adding new
 * ones.
 */
package com.galdelia.mypc.zhuawawa.doll.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdelia.mypc.zhuawawa.doll.R;
import com.galdelia.mypc.zhuawawa.doll.ui.fragment.CatchListFragment;
import com.galdelia.mypc.zhuawawa.doll.ui.fragment.DaRenListFragment;
import com.galdelia.mypc.zhuawawa.doll.ui.fragment.DollDetailFragment;

public class CatchDollDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int DOLL_DETAIL=0;
    private static final int LIST=1;
    private static final int DAREN_LIST=2;

    TextView tvDetail,tvDollRecord,tvDarenList;
    ImageView ivFinish;
    /**
     * Index of the selected tab. It starts at 0, so the call in onCreate shows the detail
     * fragment. It is not written to saved state, so a recreated activity also opens on that tab.
     */
    int position=0;

    int awardId;
    String detailUrl;

    Fragment dollDetailFragment;
    Fragment listFragment;
    Fragment daRenListFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -1 when the Intent has no awardId, and that value is passed unchanged to
        // both list fragments.
        awardId=getIntent().getIntExtra("awardId",-1);
        detailUrl=getIntent().getStringExtra("detailUrl");

        setContentView(R.layout.activity_doll_detail);
        initView();

        // Must run before showFragment. super.onCreate has already restored any old fragments, and
        // finding them here keeps showFragment from adding duplicates into flContainer.
        dollDetailFragment=getSupportFragmentManager().findFragmentByTag(DollDetailFragment.class.getName());
        listFragment=getSupportFragmentManager().findFragmentByTag(CatchListFragment.class.getName());
        daRenListFragment=getSupportFragmentManager().findFragmentByTag(DaRenListFragment.class.getName());

        showFragment(position);
    }

    private void initView() {
        tvDetail=findViewById(R.id.tvDetail);
        tvDollRecord=findViewById(R.id.tvDollRecord);
        tvDarenList=findViewById(R.id.tvDarenList);
        ivFinish=findViewById(R.id.ivFinish);
        findViewById(R.id.tabDetail).setVisibility(View.GONE);

        tvDetail.setOnClickListener(this);
        tvDollRecord.setOnClickListener(this);
        tvDarenList.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ivFinish){
            finish();
        }else if(v.getId()==R.id.tvDetail){
            showFragment(DOLL_DETAIL);
        }else if(v.getId()==R.id.tvDollRecord){
            showFragment(LIST);
        }else if(v.getId()==R.id.tvDarenList){
            showFragment(DAREN_LIST);
        }
    }

    private void showFragment(int position){
        this.position=position;
        changeCheckedStatus(position);

        // All existing fragments are hidden, then the chosen one is shown or added, in the same
        // transaction, so only the chosen fragment stays visible after commit.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (position) {
            case DOLL_DETAIL:
                if (dollDetailFragment == null) {
                    dollDetailFragment= DollDetailFragment.newInstance(detailUrl);
                    // The tag must match the one used in onCreate's lookup, or restored fragments
                    // would not be found.
                    ft.add(R.id.flContainer, dollDetailFragment, DollDetailFragment.class.getName());
                } else {
                    ft.show(dollDetailFragment);
                }
                break;
            case LIST:
                if (listFragment == null) {
                    listFragment= CatchListFragment.newInstance(awardId);
                    ft.add(R.id.flContainer, listFragment, CatchListFragment.class.getName());
                } else {
                    ft.show(listFragment);
                }
                break;
            case DAREN_LIST:
                if (daRenListFragment == null) {
                    daRenListFragment=DaRenListFragment.newInstance(awardId);
                    ft.add(R.id.flContainer, daRenListFragment, DaRenListFragment.class.getName());
                } else {
                    ft.show(daRenListFragment);
                }
                break;
            default:
                break;
        }
        // commit schedules the transaction rather than running it at once. It throws if called
        // after state is saved, so showFragment is only reached from onCreate and onClick.
        ft.commit();

    }

    /**
     * The selected tab's text gets #ff444444 and the other two get #ffb8b8b8. An index outside 0
     * to 2 leaves all colours unchanged.
     */
    private void changeCheckedStatus(int position){
        switch (position) {
            case DOLL_DETAIL:
                tvDetail.setTextColor(Color.parseColor("#ff444444"));
                tvDollRecord.setTextColor(Color.parseColor("#ffb8b8b8"));
                tvDarenList.setTextColor(Color.parseColor("#ffb8b8b8"));
                break;
            case LIST:
                tvDetail.setTextColor(Color.parseColor("#ffb8b8b8"));
                tvDollRecord.setTextColor(Color.parseColor("#ff444444"));
                tvDarenList.setTextColor(Color.parseColor("#ffb8b8b8"));
                break;
            case DAREN_LIST:
                tvDetail.setTextColor(Color.parseColor("#ffb8b8b8"));
                tvDollRecord.setTextColor(Color.parseColor("#ffb8b8b8"));
                tvDarenList.setTextColor(Color.parseColor("#ff444444"));
                break;
            default:
                break;
        }
    }

    private void hideFragment(FragmentTransaction ft) {
        if (listFragment != null) {
            ft.hide(listFragment);
        }
        if (dollDetailFragment != null) {
            ft.hide(dollDetailFragment);
        }
        if (daRenListFragment != null) {
            ft.hide(daRenListFragment);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the closing transition plays with no animation.
        overridePendingTransition(0,0);
    }
}
