/*
 * Exposes the current token and a user-info request to other components. getUserInfo reads
 * Constants.TOKEN when called and returns the Observable with no schedulers added and no
 * subscription, so the caller chooses threads.
 */
package com.galdelia.mypc.zhuawawa.outer;

import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.componentservice.IAppServiceProvider;
import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;

import io.reactivex.Observable;

public class AppServiceProvider implements IAppServiceProvider {

    @Override
    public String getToken() {
        return Constants.TOKEN;
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        return RetrofitFactory.getInstance().getIUserService().getUserInfo(Constants.TOKEN);
    }
}
