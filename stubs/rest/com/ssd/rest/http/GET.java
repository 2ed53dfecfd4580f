// Stand-in for the com.ssd.rest REST library (outside this repository): a GET request; the value is
// an address template whose {name} parts @Url parameters fill.
package com.ssd.rest.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GET {
    String value() default "";
}
