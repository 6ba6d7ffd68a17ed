package app.support;

/**
 * Adds getRaw beside the inherited getValue2; both return Object.
 */
public interface RawValueSupplier extends ValueSupplier<Object> {
    Object getRaw();
}
