/*
 * Callback-style source: subscribe registers a Callback2 that receives a Result of type T.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface Subscribable<T> {
    void subscribe(@NonNull Subscribable.Callback2<T> callback);

    interface Callback2<T> {

        @v2.a_2
        void onResult(Result<T> result);
    }

}
