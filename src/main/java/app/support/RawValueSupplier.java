package app.support;

/**
 * Adds earlySingletonComponent beside the inherited generatedComponent; both return Object.
 */
public interface RawValueSupplier extends ValueSupplier<Object> {
    Object earlySingletonComponent();
}
