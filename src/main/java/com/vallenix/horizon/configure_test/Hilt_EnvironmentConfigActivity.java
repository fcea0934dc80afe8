/*
 * Hilt base activity for EnvironmentConfigActivity, layered on BasePageActivity. The constructor
 * adds a listener so that injection happens when the activity's context first becomes available.
 * inject obtains the activity-scoped component through the lazily built ActivityComponentManager
 * and passes this activity to EnvironmentConfigActivityEntryPoint. onCreate then pulls the
 * SavedStateHandleHolder from the same manager, onDestroy clears it, and view model creation goes
 * through a Hilt factory that wraps the default one.
 */
package com.vallenix.horizon.configure_test;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.vallenix.android.aries.dp.base.lib.ui.activity.BasePageActivity;

public abstract class Hilt_EnvironmentConfigActivity<B extends ViewBinding> extends BasePageActivity<B> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  /**
   * Lock for the one-time creation of componentManager; the null check is repeated inside it, so
   * two racing threads build only one manager.
   */
  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder lifecycleHelper;

  public boolean injected = false;

  public Hilt_EnvironmentConfigActivity() {
    super();
    addInjectionListener();
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initLifecycle() {
    // Skipped when the application is not a Hilt component manager; lifecycleHelper then stays
    // null, which onDestroy tolerates.
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
      if (lifecycleHelper.isInvalid()) {
        lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The flag is checked and set before the entry point call, so repeated calls inject only once.
    if (!injected) {
      injected = true;
      ((EnvironmentConfigActivityEntryPoint) generatedComponent()).injectEnvironmentConfigActivity(UnsafeCasts.<EnvironmentConfigActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it knows and delegates every other request to the
    // superclass factory passed in here.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initLifecycle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initLifecycle skipped the holder, so clearing happens only if one was obtained.
    if (lifecycleHelper != null) {
      lifecycleHelper.clear();
    }
  }
}
