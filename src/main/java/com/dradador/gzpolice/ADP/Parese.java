/*
 * Runtime-retained field annotation naming a cookie column, a type and a JSON key, so reflection
 * can read it.
 */
package com.dradador.gzpolice.ADP;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Parese {
    String column_name() default "";
    String column_type() default "";
    String json_key() default "";
}
