/*
 * Dagger factory for the PageViewModel key string. create returns one shared instance from a
 * lazily loaded holder class, and each get calls provide again.
 */
package spindle.speech.container.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class PageViewModelKeyProvider implements Factory<String> {
  public static PageViewModelKeyProvider create() {
    return PageViewModelKeyProvider.InstanceHolder.INSTANCE;
  }

  public static String keyString() {
    // checkNotNullFromProvides throws on a null result; provide returns a constant here.
    return Preconditions.checkNotNullFromProvides(PageViewModelHiltModule.PageViewModelKeyModule.provide());
  }

  @Override
  public String get() {
    return keyString();
  }

  private static final class InstanceHolder {
    private static final PageViewModelKeyProvider INSTANCE = new PageViewModelKeyProvider();
  }
}
