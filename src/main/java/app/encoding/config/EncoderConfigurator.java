package app.encoding.config;

import androidx.annotation.NonNull;

/**
 * Implement to register encoders with the given registry.
 */
public interface EncoderConfigurator {
  /**
   * Implementations add their encoders through the registry passed in, which is never null.
   */
  void configure(@NonNull EncoderRegistry<?> registry);
}
