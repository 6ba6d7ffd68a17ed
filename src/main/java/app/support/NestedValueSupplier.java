package app.support;

/**
 * Fixes T to Object and adds componentManager, so a lambda can no longer implement it.
 */
public interface NestedValueSupplier extends ValueSupplier<Object> {
    ValueSupplier<?> componentManager();
}
