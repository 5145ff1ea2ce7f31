/*
 * Ties the doll component into the component framework's lifecycle. onCreate first initializes the
 * video SDK wrapper with the application context, then registers this component's UI routes under
 * "doll" and publishes a DollServiceProvider in the Router. onStop undoes both registrations with
 * the same keys. Nothing removes the SDK setup on stop.
 */
package com.galdelia.mypc.zhuawawa.doll;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.applicationlike.RegisterCompManual;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.galdelia.mypc.zhuawawa.base.base.BaseApplication;
import com.galdelia.mypc.zhuawawa.componentservice.IDollServiceProvider;
import com.galdelia.mypc.zhuawawa.doll.outer.DollServiceProvider;
import com.galdelia.mypc.zhuawawa.doll.zego.ZegoApiManager;

@RegisterCompManual
public class DollAppLike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();
    Router router = Router.getInstance();

    @Override
    public void onCreate() {
        //注册zeo提供的sdk
        ZegoApiManager.getInstance(BaseApplication.getInstance()).initSDK();
        uiRouter.registerUI("doll");
        // The key is the interface's simple name, which is the same key consumers pass to
        // Router.getService. The lookup of IAppServiceProvider in DollmainFragment follows this
        // convention, so registration and lookup must use the same key.
        router.addService(IDollServiceProvider.class.getSimpleName(), new DollServiceProvider());

    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("doll");
        // Removal must use the exact key from onCreate, or the provider stays reachable after the
        // component stops.
        router.removeService(IDollServiceProvider.class.getSimpleName());
    }

}
