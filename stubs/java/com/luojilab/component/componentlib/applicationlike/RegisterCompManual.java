// Stand-in for DDComponent componentlib's @RegisterCompManual: marks a component that the app must
// register itself with Router.registerComponent (nothing registers it automatically here).
package com.luojilab.component.componentlib.applicationlike;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RegisterCompManual {
}
