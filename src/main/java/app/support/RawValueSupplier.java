package app.support;

/**
 * Adds getRaw beside the inherited generatedComponent; both return Object.
 */
public interface RawValueSupplier extends ValueSupplier<Object> {
    Object getRaw();
}
