// Stand-in for DDComponent componentlib's IApplicationLike: a component's start/stop hooks,
// onCreate called by Router.registerComponent.
package com.luojilab.component.componentlib.applicationlike;

public interface IApplicationLike {
    void onCreate();

    void onStop();
}
