package com.galdelia.mypc.zhuawawa.base.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * =========================================================
 * 描述：Fragment 分页适配器，页标题取自 titles
 * ==========================================================
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }

    /**
     * A page is known by its title, so its fragment is found again under its own tag both across a
     * new order and after the screen is recreated.
     */
    @Override
    public long getItemId(int position) {
        return titleList != null && position < titleList.size() ? titleList.get(position).hashCode() : position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList != null && position < titleList.size() ? titleList.get(position) : null;
    }
}
