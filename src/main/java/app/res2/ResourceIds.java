/*
 * Holds one integer resource identifier as a compile-time constant that callers inline.
 */
package app.res2;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class Id {
        public static final int resourceId = 2131363338;

        private Id() {
        }
    }
}
