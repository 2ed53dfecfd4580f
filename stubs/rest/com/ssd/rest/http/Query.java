// Stand-in for the com.ssd.rest REST library (outside this repository): the argument is sent as the
// URL-encoded query parameter of the given name; a null argument is left out.
package com.ssd.rest.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Query {
    String value();
}
