/*
 * Type-only annotation with default class retention, registered with Hilt as root input.
 */
package app.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@dagger.hilt.GeneratesRootInput
public @interface InstallMarker {
}
