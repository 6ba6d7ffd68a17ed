package app.callback;

import c.m0_2;

public interface Subscribable<T> {
    /**
     * Results arrive through the callback rather than being returned.
     */
    void subscribe(@m0_2 Subscribable.Callback2<T> callback);

    interface Callback2<T> {

        @v2.a_2
        void onResult(Result<T> result);
    }

}
