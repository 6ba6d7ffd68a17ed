// Stand-in for androidx.databinding.BindingConversion (databinding-common, not served by Maven Central).
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
public @interface BindingConversion {
}
