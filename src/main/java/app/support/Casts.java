/*
 * Unchecked cast helper; a wrong type fails only where the result is used.
 */
package app.support;

public final class Casts {

    private Casts() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T unsafeCast(Object o) {
        return (T) o;
    }
}
