/*
 * Runtime-retained javax.inject scope annotation; bindings marked with it share a scoped instance.
 */
package app.marker2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@javax.inject.Scope
public @interface Tagged {
}
