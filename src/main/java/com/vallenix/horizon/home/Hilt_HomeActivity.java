/*
 * Base activity that injects HomeActivity's dependencies through a lazily created
 * ActivityComponentManager. The constructor registers a listener so that inject runs once a
 * context is available. The injected flag limits injection to a single run. After super.onCreate,
 * the activity fetches a SavedStateHandleHolder when the application is a component manager, and
 * onDestroy clears that holder. ViewModel factories go through Hilt's activity factory, with the
 * superclass factory as its delegate.
 */
package com.vallenix.horizon.home;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.horizon.base.compose.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


import dagger.hilt.internal.UnsafeCasts;

/**
 * HomeActivity 的 Hilt 注入基类。
 */
public abstract class Hilt_HomeActivity
        extends BaseComposeActivity
        implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked locking in getComponentManager publishes a fully built
   * manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder retainedComponentManager;

  public boolean injected = false;

  public Hilt_HomeActivity() {
    // Registered in the constructor, so injection starts when the activity's context becomes
    // available and subclasses never call inject themselves.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                inject();
              }
            });
  }

  private void setupRetainedComponent() {
    final Application app = getApplication();
    // A retained component is used only when the application is a GeneratedComponentManager; otherwise
    // retainedComponentManager stays null.
    if (app instanceof GeneratedComponentManager) {
      retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder receives the default ViewModel creation extras before use.
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /** 获取 ActivityComponentManager */
  public final ActivityComponentManager getComponentManager() {
    // The first unlocked check avoids synchronizing once the manager exists. The second check
    // inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** 创建 ActivityComponentManager */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so any repeated call, including a re-entrant
      // one, does nothing.
      injected = true;
      ((HomeActivityInjector) generatedComponent()).injectHomeActivity((HomeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate to Hilt's activity ViewModel factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needs getApplication and the default creation extras, so it runs after super.onCreate rather
    // than in the constructor.
    setupRetainedComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager or onCreate never reached setup.
    if (retainedComponentManager != null) {
      retainedComponentManager.clear();
    }
  }
}
