/*
 * Connects LoginActivity to Hilt. The constructor registers a listener that injects the activity's
 * dependencies once a context is available. Those dependencies come from an activity component
 * that componentManager() creates on first use. onCreate attaches the component's
 * SavedStateHandleHolder when the application takes part in Hilt, onDestroy clears that holder,
 * and the default ViewModel factory is passed through Hilt's factory helper.
 */
package com.vallenix.horizon.logic.login;

import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.vallenix.android.aries.dp.base.lib.ui.activity.BasePageActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoginActivity<B extends ViewBinding> extends BasePageActivity<B> implements GeneratedComponentManager {
    /**
     * Created on the first call to componentManager(). It is volatile so that the unlocked null
     * check there sees a fully built instance.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component call, so any later call to inject does nothing.
     */
    public boolean injected = false;

    public Hilt_LoginActivity() {
        registerContextListener();
    }

    /* Injects once a context is available. */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking. The outer check avoids taking the lock once the manager exists, and
     * the inner check keeps two threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // The component must implement LoginActivityEntryPoint and this object must really be
            // a LoginActivity; otherwise the casts fail with ClassCastException at run time.
            injected = true;
            ((LoginActivityEntryPoint) generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public SavedStateHandleHolder componentSavedStateHolder;

    private void initComponentSavedStateHolder() {
        // Only an application that itself implements GeneratedComponentManager gets the holder.
        // Otherwise the field stays null, which is why onDestroy checks for null before clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentSavedStateHolder = componentManager().getSavedStateHandleHolder();

            if (componentSavedStateHolder.isInvalid()) {
                componentSavedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        initComponentSavedStateHolder();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentSavedStateHolder != null) {
            componentSavedStateHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the activity's own factory to Hilt's helper, which returns the factory actually
        // used to create ViewModels.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
