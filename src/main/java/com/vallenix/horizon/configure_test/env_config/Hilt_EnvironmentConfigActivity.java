/*
 * Base activity that wires dependency injection into EnvironmentConfigActivity. The constructor
 * registers a listener that injects once a Context is available, onCreate sets up the saved-state
 * holder, and onDestroy clears it. All injection goes through one component manager that is
 * created lazily under a lock and then shared. The view model factory is wrapped so that view
 * models are also created through the injection framework.
 */
package com.vallenix.horizon.configure_test.env_config;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.aries.dp.base.lib.ui.activity.BasePageActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


public abstract class Hilt_EnvironmentConfigActivity<B extends ViewBinding> extends BasePageActivity<B> implements GeneratedComponentManager {
  /**
   * volatile makes a manager published by one thread fully visible to others reading it outside
   * the lock in getComponentManager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder lifecycleHelper;

  /**
   * Guards injectActivity so that injection happens at most once per instance.
   */
  public boolean injected = false;

  public Hilt_EnvironmentConfigActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Injection runs when the context becomes available, which is earlier than this class's
        // own onCreate body.
        Hilt_EnvironmentConfigActivity.this.injectActivity();
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  private void injectOnCreate() {
    // The holder is set up only when the application is itself a component manager; otherwise
    // lifecycleHelper stays null, which onDestroy checks.
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid, using the default view
      // model creation extras.
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so a second call, even one made during injection, does
      // nothing.
      injected = true;
      ((EnvironmentConfigActivity_GeneratedInjector) generatedComponent()).injectEnvironmentConfigActivity(((EnvironmentConfigActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so that view models requested from this activity pass through
    // the injection framework's factory first.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application check in injectOnCreate failed, in which case there is nothing to
    // clear.
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
