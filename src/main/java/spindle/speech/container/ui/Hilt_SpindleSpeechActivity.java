package spindle.speech.container.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Activity base that injects itself once its context is available. componentManager() returns one component
 * manager for the whole life of the activity.
 */
public abstract class Hilt_SpindleSpeechActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_SpindleSpeechActivity() {
    // Both constructors register this listener, so injection never depends on which constructor
    // ran.
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that ViewModels with Hilt bindings resolve through this
    // activity, while other ViewModels fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking so that the same component manager is returned on all calls
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The second null check inside the lock ensures createComponentManager runs at most
          // once, even when threads race.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * A subclass may override this, but componentManager() still calls it only once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag makes inject a no-op on later calls. It is set before injecting, and it is not
    // synchronized.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the manager's component does not implement
      // SpindleSpeechActivityComponent.
      SpindleSpeechActivityComponent component = (SpindleSpeechActivityComponent) generatedComponent();
      component.inject((SpindleSpeechActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  Hilt_SpindleSpeechActivity(int contentLayoutId) {
    super(contentLayoutId);
    setupContextListener();
  }
}
