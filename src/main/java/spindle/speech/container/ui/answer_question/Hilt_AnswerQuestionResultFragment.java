/*
 * Base class for AnswerQuestionResultFragment that wires it into Hilt. On attach it wraps the host
 * context in a component-aware ContextWrapper and injects the fragment's fields once through
 * AnswerQuestionResultFragmentComponent. getContext and the layout inflater then hand out wrapped
 * contexts so views can reach fragment-scoped bindings. The FragmentComponentManager is created
 * lazily on first access and supplies the component that inject casts and uses; default view model
 * creation goes through Hilt's fragment factory.
 */
package spindle.speech.container.ui.answer_question;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AnswerQuestionResultFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once on first attach or getContext call and reused afterwards, since
   * initializeComponentContext only fills it while null.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built; when true, getContext keeps returning
   * the wrapper after the fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully published manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps the component from injecting the same
   * fragment twice.
   */
  private boolean injected = false;

  Hilt_AnswerQuestionResultFragment() {
  }

  Hilt_AnswerQuestionResultFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, the wrapper is only returned when the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once set, the inner one stops a
    // second manager when two threads both saw null.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    // Overridable hook; because componentManager is final and checks under the lock, this runs at
    // most once per fragment.
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, the new activity must be the one it wraps; otherwise attaching
    // fails here, because the wrapper would still point at the earlier activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a nested call while injection runs does nothing.
      injected = true;
      ((AnswerQuestionResultFragmentComponent) generatedComponent()).inject(UnsafeCasts.<spindle.speech.container.ui.answer_question.AnswerQuestionResultFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Same steps as the Activity overload without the activity check; the injected flag keeps the
    // second call from injecting again.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so views inflated by this fragment resolve bindings through the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager; the cast in inject relies on the returned object
    // implementing AnswerQuestionResultFragmentComponent.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as fallback for view models Hilt does not handle.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
