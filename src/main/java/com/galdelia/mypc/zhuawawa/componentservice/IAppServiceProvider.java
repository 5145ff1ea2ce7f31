/*
 * Interface through which the doll component gets the session token and user info from another
 * component without depending on its classes. DollmainFragment looks it up in the Router under
 * this interface's simple name.
 */
package com.galdelia.mypc.zhuawawa.componentservice;

import com.galdelia.mypc.zhuawawa.componentservice.bean.UserInfoBean;

import io.reactivex.Observable;

public interface IAppServiceProvider {


    String getToken();

    Observable<UserInfoBean> getUserInfo();

}
