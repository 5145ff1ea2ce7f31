/*
 * Route table for the "app" host: initMap adds two paths, each mapping to an activity class, on
 * top of whatever the BaseCompRouter base initMap registers.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.galdelia.mypc.zhuawawa.ui.activity.digtreasure.MyTreasure2Activity;
import com.galdelia.mypc.zhuawawa.ui.activity.mine.Invite2Activity;

public class AppUiRouter extends BaseCompRouter {
    @Override
    public void initMap() {
        // The base initMap runs first, so the entries below are added after it.
        super.initMap();
        routeMapper.put("/treasure/my_treasure", MyTreasure2Activity.class);
        routeMapper.put("/my/invite", Invite2Activity.class);
    }

    @Override
    public String getHost() {
        return "app";
    }
}
