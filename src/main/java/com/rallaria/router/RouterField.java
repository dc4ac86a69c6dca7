/*
 * Field annotation retained at runtime, so reflection can read its required string array value
 * while the program runs.
 */
package com.rallaria.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface RouterField {

    String[] value();
}
