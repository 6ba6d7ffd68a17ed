package app.encoding.config;

import annotations.NonNull;

import com.google.firebase.encoders.d_2;
import com.google.firebase.encoders.f_2;

/**
 * Registry that encoders are added to, passed to implementations of {@link EncoderConfigurator}.
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {

  /**
   * Registers an encoder for the given class.
   *
   * @return This same object, for chaining.
   */
  @NonNull
  <U> T registerEncoder(@NonNull Class<U> clazz, @NonNull f_2<? super U> encoder);

  /**
   * Registers a value encoder for the given class.
   *
   * @return This same object, for chaining.
   */
  @NonNull
  <U> T registerValueEncoder(@NonNull Class<U> clazz, @NonNull d_2<? super U> valueEncoder);
}
