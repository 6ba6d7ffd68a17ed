/*
 * Class-retained annotation for types that names a component and its builder, each defaulting to
 * an empty string.
 */
package app.builder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ComponentConfig {

    String component() default "";

    String builder() default "";
}
