// Stand-in for an annotation internal to the AMap navigation SDK (obfuscated as
// com.amap.api.col.sln3.hi; the real SDK needs native libraries). The app marks a getter with it,
// d = false; nothing in the app reads it.
package com.amap.api.col.sln3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface hi {
    boolean d() default true;
}
