/*
 * Route table for the "doll" host: after the base initMap runs, "/doll/main" maps to
 * DollMainActivity.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.galdelia.mypc.zhuawawa.doll.DollMainActivity;

public class DollUiRouter extends BaseCompRouter {
    @Override
    public void initMap() {
        super.initMap();
        routeMapper.put("/doll/main", DollMainActivity.class);
    }

    @Override
    public String getHost() {
        return "doll";
    }
}
