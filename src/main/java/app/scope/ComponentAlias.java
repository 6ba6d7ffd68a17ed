/*
 * Class-retained type annotation linking a component's scope annotation to an alias annotation;
 * both members are required annotation types.
 */
package app.scope;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines an alias for a scoped component
 */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ComponentAlias {

    Class<? extends Annotation> defineComponentScope();

    Class<? extends Annotation> alias();
}
