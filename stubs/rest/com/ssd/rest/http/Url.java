// Stand-in for the com.ssd.rest REST library (outside this repository): an empty value makes the
// argument the whole address; a name fills {name} in the @GET template, URL-encoded unless encoded.
package com.ssd.rest.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Url {
    String value();

    boolean encoded() default false;
}
