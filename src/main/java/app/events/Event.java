/*
 * Pairs a payload with its class, rejecting null for either at construction; both stay fixed after
 * that.
 */
package app.events;

import com.google.firebase.components.Preconditions;

public class Event<T> {
    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        this.type = Preconditions.checkNotNull(type);
        this.payload = Preconditions.checkNotNull(payload);
    }

    public T getPayload() {
        return payload;
    }

    public Class<T> getType() {
        return type;
    }

    @Override
    public String toString() {
        // For a String payload "hi" this gives Event{type: class java.lang.String, payload: hi}.
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
