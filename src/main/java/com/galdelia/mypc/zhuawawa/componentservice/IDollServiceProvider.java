/*
 * Lets other components get the doll main and VIP fragments through the Router, where DollAppLike
 * registers an implementation.
 */
package com.galdelia.mypc.zhuawawa.componentservice;

import android.support.v4.app.Fragment;

public interface IDollServiceProvider {

    Fragment getDollMainFragment();

    Fragment getDollVipFragment();

}
