package app.session;

import c.o0_2;

@t1.a_2
public interface SessionCredentials {

    @t1.a_2
    String getId();

    @o0_2
    @t1.a_2
    String getToken();
}
