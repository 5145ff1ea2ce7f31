// Stand-in for DDComponent componentlib's IApplicationLike: a component's start/stop hooks,
// called by Router.registerComponent / unregisterComponent.
package com.luojilab.component.componentlib.applicationlike;

public interface IApplicationLike {
    void onCreate();

    void onStop();
}
