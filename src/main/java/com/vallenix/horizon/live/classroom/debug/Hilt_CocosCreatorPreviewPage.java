/*
 * Supplies the dependency-injection setup for the preview page activity. The constructor registers
 * a context listener, so injectComponent runs once a context exists: it gets the generated
 * component from the lazily created ActivityComponentManager and injects the page through
 * PageInjector. onCreate then links a SavedStateHandleHolder when the application is itself a
 * component manager, and onDestroy clears that holder.
 */
package com.vallenix.horizon.live.classroom.debug;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import com.vallenix.android.aries.dp.base.lib.ui.activity.BasePageActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CocosCreatorPreviewPage<B extends ViewBinding> extends BasePageActivity<B>
    implements GeneratedComponentManager {
  public final Object componentLock = new Object();

  public volatile ActivityComponentManager componentManager;

  public SavedStateHandleHolder componentRetainer;

  public boolean injected = false;

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_CocosCreatorPreviewPage.this.injectComponent();
      }
    });
  }

  public void injectComponent() {
    // Stops a second injection if the context listener fires again.
    if (this.injected)
      return; 
    this.injected = true;
    ((PageInjector)generatedComponent()).inject((CocosCreatorPreviewPage) UnsafeCasts.unsafeCast(this));
  }

  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models can be created with injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initRetainedComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.componentRetainer = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so it receives the activity's default ones.
      if (componentRetainer.isInvalid())
        componentRetainer.setExtras(getDefaultViewModelCreationExtras()); 
    } 
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock makes sure only one manager is created.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      } 
    } 
    return this.componentManager;
  }

  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initRetainedComponent();
  }

  public Hilt_CocosCreatorPreviewPage() {
    registerContextListener();
  }

  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder componentRetainer = this.componentRetainer;
    if (componentRetainer != null)
      componentRetainer.clear(); 
  }
}
