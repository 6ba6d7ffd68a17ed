package app.encoding.config;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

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
  <U> T registerEncoder(@NonNull Class<U> clazz, @NonNull ObjectEncoder<? super U> encoder);

  /**
   * Registers a value encoder for the given class.
   *
   * @return This same object, for chaining.
   */
  @NonNull
  <U> T registerEncoder(@NonNull Class<U> clazz, @NonNull ValueEncoder<? super U> valueEncoder);
}
