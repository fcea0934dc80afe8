/*
 * Base activity that wires Hilt injection into DemoClassroomActivity. The constructor registers a
 * context-available listener whose callback calls inject. inject takes the component from a lazily
 * created ActivityComponentManager and has it fill the subclass's fields. onCreate then fetches
 * the SavedStateHandleHolder and seeds it with default creation extras when it is invalid;
 * onDestroy clears it. The ViewModel factory is routed through Hilt's activity factory.
 */
package com.vallenix.horizon.live.classroom;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import com.vallenix.android.aries.dp.base.lib.ui.activity.BasePageActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DemoClassroomActivity<B extends ViewBinding> extends BasePageActivity<B> implements GeneratedComponentManager {
  public SavedStateHandleHolder lifecycleHolder;
  /**
   * volatile together with the lock lets getComponentManager's double-checked creation publish a
   * single manager to all threads.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Set before injecting, so any later call to inject does nothing and the fields are filled once.
   */
  public boolean injected = false;

  public Hilt_DemoClassroomActivity() {
    super();
    registerContextListener();
  }
  
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
  
  private void injectIfNeeded() {
    // The holder is set only when the Application is itself a component manager; otherwise
    // lifecycleHolder stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder cr = getComponentManager().getSavedStateHandleHolder();
      lifecycleHolder = cr;
      if (lifecycleHolder.isInvalid()) {
        lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
    
  }
  
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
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
  
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ClassroomActivityInjector) generatedComponent()).injectActivity(
        (DemoClassroomActivity) UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels created for this activity can receive Hilt-provided
    // dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is read once the activity has been created.
    injectIfNeeded();
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (lifecycleHolder != null) {
      lifecycleHolder.clear();
    }
  }
  
}
