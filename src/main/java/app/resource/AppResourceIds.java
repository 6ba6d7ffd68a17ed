/*
 * Holds one integer resource identifier as a compile-time constant that callers inline.
 */
package app.resource;

public final class AppResourceIds {
    private AppResourceIds() {
    }

    public static final class Id {
        public static final int resourceId = 2131363335;

        private Id() {
        }
    }
}
