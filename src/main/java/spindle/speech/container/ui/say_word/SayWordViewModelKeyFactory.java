/*
 * Supplies the string key under which SayWordViewModel is registered, taking it from
 * SayWordViewModelModule and rejecting a null result.
 */
package spindle.speech.container.ui.say_word;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SayWordViewModelKeyFactory implements Factory<String> {

    /**
     * Lazy holder: the single stateless instance is built when create() first runs.
     */
    private static final class SingletonHolder {
        private static final SayWordViewModelKeyFactory INSTANCE = new SayWordViewModelKeyFactory();
    }

    @Override
    public String get() {
        return provideViewModelKey();
    }

    public static SayWordViewModelKeyFactory create() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Static path used by get(); checkNotNullFromProvides throws if the provider returns null.
     */
    public static String provideViewModelKey() {
        return Preconditions.checkNotNullFromProvides(SayWordViewModelModule.ViewModelClassKeyModule.provideViewModelClassName());
    }
}
