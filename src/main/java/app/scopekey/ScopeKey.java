/*
 * Class-retained type annotation whose required value names the annotation type used as a scope
 * key.
 */
package app.scopekey;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ScopeKey {

    Class<? extends Annotation> value();
}
