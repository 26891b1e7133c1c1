// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.essentials.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** marks a test as the example of how to use a class (and a method of it) */
@Retention(RetentionPolicy.RUNTIME)
public @interface Example {

	Class<?> clasz();

	String method() default "";
}
