package app.session;

import androidx.annotation.Nullable;

@t1.a_2
public interface SessionCredentials {

    @t1.a_2
    String getId();

    @Nullable
    @t1.a_2
    String getToken();
}
