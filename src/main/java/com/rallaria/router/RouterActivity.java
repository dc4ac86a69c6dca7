/*
 * Runtime-retained annotation for types, holding a string array with no default, so each use must
 * supply value.
 */
package com.rallaria.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RouterActivity {

    String[] value();
}
