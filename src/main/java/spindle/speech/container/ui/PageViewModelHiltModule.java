/*
 * Registers PageViewModel with Hilt's view model lookup in two halves. The binds module, installed
 * in ViewModelComponent, places PageViewModel into the ViewModel map under its fully qualified
 * class name. The key module, installed in ActivityRetainedComponent, contributes the same string
 * to the key set. Both halves use the same literal, which pairs the map entry with its key.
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
    topLevelClass = PageViewModel.class
)
public final class PageViewModelHiltModule {
  /**
   * The private constructor keeps the outer class from being instantiated, so it only groups the
   * modules.
   */
  private PageViewModelHiltModule() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class PageViewModelBindsModule {
    private PageViewModelBindsModule() {
    }

    @StringKey("spindle.speech.container.ui.PageViewModel")
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(PageViewModel viewModel);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class PageViewModelKeyModule {
    private PageViewModelKeyModule() {
    }

    @HiltViewModelMap.KeySet
    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the @StringKey value above.
      return "spindle.speech.container.ui.PageViewModel";
    }
  }
}
