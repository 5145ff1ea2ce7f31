/*
 * Lets other modules obtain the doll module's main and VIP fragments through IDollServiceProvider
 * without depending on those classes. Each call builds a new fragment; nothing is cached.
 */
package com.galdelia.mypc.zhuawawa.doll.outer;

import android.support.v4.app.Fragment;

import com.galdelia.mypc.zhuawawa.componentservice.IDollServiceProvider;
import com.galdelia.mypc.zhuawawa.doll.DollmainFragment;
import com.galdelia.mypc.zhuawawa.doll.VipFragment;

public class DollServiceProvider implements IDollServiceProvider {
    @Override
    public Fragment getDollMainFragment() {
        return new DollmainFragment();
    }

    @Override
    public Fragment getDollVipFragment() {
        return new VipFragment();
    }
}
