/*
 * Base for an activity whose fields are filled by Hilt. The constructor registers a
 * context-available listener that calls inject. inject fetches the lazily created activity
 * component, casts it to HomeActivityEntryPoint and passes it this activity. The component manager
 * is created at most once through double-checked locking on componentLock. onCreate attaches a
 * SavedStateHandleHolder only when the application is itself a GeneratedComponentManager, and
 * onDestroy clears it.
 */
package com.vallenix.horizon;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.aries.dp.base.lib.ui.activity.BasePageActivity;

public abstract class Hilt_HomeActivity<B extends ViewBinding> extends BasePageActivity<B> implements
        GeneratedComponentManager {
    /**
     * volatile so that a thread reading a non-null value outside the lock also sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public SavedStateHandleHolder viewModelHolder;

    /**
     * Set before the injection call, so any later inject call, including a repeated context
     * callback, returns without injecting again.
     */
    public boolean injected = false;

    public Hilt_HomeActivity() {
        super();
        addContextListener();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The outer null check skips locking once the manager exists. The inner check, inside the
     * lock, stops two threads that both saw null from creating two managers.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized(componentLock) {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelHolder();
    }

    public final void initViewModelHolder() {
        // The holder is only set when the application implements GeneratedComponentManager. Otherwise it stays null
        // and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when isInvalid returns true; otherwise the holder is left as it
            // is.
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * The cast to HomeActivityEntryPoint throws ClassCastException if the generated component does
     * not implement it. The cast to HomeActivity assumes this instance is that subclass.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((HomeActivityEntryPoint) generatedComponent()).injectHomeActivity((HomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
