/*
 * Has one abstract method returning T, so a lambda can implement it.
 */
package app.support;

public interface ValueSupplier<T> {

    T generatedComponent();
}
