// Stand-in for DDComponent router-annotation's @RouteNode: documents the path an activity is opened
// under. The mapping itself lives in the com.luojilab.gen.router.*UiRouter classes.
package com.luojilab.router.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouteNode {
    String path();

    String desc() default "";
}
