/*
 * Wraps one int index in a public mutable field.
 */
package app.event;

public class IndexModels {
    public static class IndexHolder {
        public int index;

        public IndexHolder(int index) {
            this.index = index;
        }
    }
}
