package app.support;

/**
 * Fixes T to Object and adds getNested, so a lambda can no longer implement it.
 */
public interface NestedValueSupplier extends ValueSupplier<Object> {
    ValueSupplier<?> getNested();
}
