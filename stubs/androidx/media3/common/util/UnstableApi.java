// Stand-in for androidx.media3.common.util.UnstableApi (media3-common, not served by Maven Central), written from its callers.
package androidx.media3.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UnstableApi {
}
