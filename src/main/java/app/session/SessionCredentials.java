/*
 * Credentials contract kept for SDK use: a session identifier plus a token that may be null.
 */
package app.session;

import androidx.annotation.Nullable;

@com.google.android.gms.common.annotation.KeepForSdk
public interface SessionCredentials {

    @com.google.android.gms.common.annotation.KeepForSdk
    String getId();

    @Nullable
    @com.google.android.gms.common.annotation.KeepForSdk
    String getToken();
}
