/*
 * Registers SpeakResultViewModel with Hilt's view model lookup in two halves. The binds module,
 * installed in ViewModelComponent, places SpeakResultViewModel into the ViewModel map under its
 * fully qualified class name. The key module, installed in ActivityRetainedComponent, adds the
 * same string to the key set. Both halves use the same literal, which pairs the map entry with its
 * key.
 */
package spindle.speech.container.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = SpeakResultViewModel.class
)
public final class SpeakResultViewModelHiltModule {
  /**
   * The private constructor keeps the outer class from being instantiated, so it serves only to
   * group the two modules.
   */
  private SpeakResultViewModelHiltModule() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class SpeakResultViewModelBindsModule {
    private SpeakResultViewModelBindsModule() {
    }

    @StringKey("spindle.speech.container.ui.SpeakResultViewModel")
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(SpeakResultViewModel viewModel);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class SpeakResultViewModelKeyModule {
    private SpeakResultViewModelKeyModule() {
    }

    @HiltViewModelMap.KeySet
    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the @StringKey value in the binds module.
      return "spindle.speech.container.ui.SpeakResultViewModel";
    }
  }
}
