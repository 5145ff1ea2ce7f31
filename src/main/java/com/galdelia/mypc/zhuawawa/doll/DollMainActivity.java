/*
 * Routed screen that shows a two-column grid of doll entries above a banner whose taps toast the
 * tapped position. The constructor fills mDollBeans before any view exists. onCreate then builds a
 * MultiTypeAdapter over oldItems, has Register attach the item binders, copies the beans into
 * oldItems, sets up the banner and finally calls doBusiness. The grid content is fixed at
 * construction and nothing later reloads it.
 */
package com.galdelia.mypc.zhuawawa.doll;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.luojilab.router.facade.annotation.RouteNode;
import com.galdelia.mypc.zhuawawa.base.view.BannerLayout;
import com.galdelia.mypc.zhuawawa.base.view.GlideImageLoader;
import com.galdelia.mypc.zhuawawa.doll.bean.DollBean;
import com.galdelia.mypc.zhuawawa.doll.util.Register;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@RouteNode(path = "/doll/main", desc = "抓娃娃主页")
public class DollMainActivity extends AppCompatActivity {

    BannerLayout mBannerLayout;
    SwipeRefreshLayout mSwipeRefreshLayout;
    protected Items oldItems = new Items();
    protected MultiTypeAdapter adapter;
    RecyclerView rvDollList;

    private List<DollBean> mDollBeans = new ArrayList<>();

    /**
     * Runs before onCreate, so the nine entries are ready when onCreate copies them into oldItems.
     */
    public DollMainActivity(){
        mDollBeans.add(new DollBean("","粉色可爱邦尼兔",30,0));
        mDollBeans.add(new DollBean("","粉色可爱邦尼兔",30,1));
        mDollBeans.add(new DollBean("","粉色可爱邦尼兔",30,0));
        mDollBeans.add(new DollBean("","粉色可爱邦尼兔",30,0));
        mDollBeans.add(new DollBean("","粉色可爱邦尼兔",30,1));
        mDollBeans.add(new DollBean("","粉色可爱邦尼兔",30,0));
        mDollBeans.add(new DollBean("","粉色可爱邦尼兔",30,0));
        mDollBeans.add(new DollBean("","粉色可爱邦尼兔",30,1));
        mDollBeans.add(new DollBean("","粉色可爱邦尼兔",30,0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doll_main);

        mBannerLayout = findViewById(R.id.banner);
        mSwipeRefreshLayout = findViewById(R.id.sRefreshDig);
        StatusBarUtil.setColor(this, 0xf3f5f9, 10);

        rvDollList = findViewById(R.id.rvDollList);
        // The adapter holds oldItems as its data, so whatever is in that list when the
        // RecyclerView lays out is what the grid displays.
        adapter = new MultiTypeAdapter(oldItems);
        // Binders must be registered before the adapter is bound to rows, or MultiTypeAdapter
        // cannot find a binder for DollBean.
        Register.registerDollListItem(adapter);
        rvDollList.setAdapter(adapter);
        // A span count of 2 places items two per row, so the nine beans fill five rows and the
        // last row has one item.
        rvDollList.setLayoutManager(new GridLayoutManager(this, 2));

        // The beans are added after setAdapter but still inside onCreate, before the first layout
        // pass, so they appear without a notify call.
        oldItems.addAll(mDollBeans);

        initBanner();

        doBusiness();
    }


    private void initBanner() {
        // The placeholder image is shown by the loader while each banner URL loads.
        mBannerLayout.setImageLoader(new GlideImageLoader(R.mipmap.plackhoder));

        List<String> list = new ArrayList<>();
        list.add("...");
        list.add("...");
        list.add("...");
        mBannerLayout.setViewUrls(list);
        mBannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Echoes the position the banner reports, which helps check which slide was
                // tapped.
                Toast.makeText(DollMainActivity.this, String.valueOf(position), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void doBusiness(){

    }


}
