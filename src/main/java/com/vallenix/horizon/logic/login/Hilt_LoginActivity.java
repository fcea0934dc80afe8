package com.vallenix.horizon.logic.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import cc.a_2;
import cc.g;

import com.vallenix.android.aries.dp.base.lib.ui.activity.BasePageActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ec.b_2;

/**
 * Base class for LoginActivity that injects its fields and supplies ViewModel factories.
 */
public abstract class Hilt_LoginActivity<B extends ViewBinding> extends BasePageActivity<B> implements b_2 {
    /**
     * Volatile so that other threads see a fully constructed manager under double-checked locking.
     */
    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Not synchronized. It only keeps inject from running twice on the same thread.
     */
    public boolean injected = false;

    public Hilt_LoginActivity() {
        registerContextListener();
    }

    /* Injects once a context is available. */
    private void registerContextListener() {
        // The callback fires as the activity's onCreate begins, so fields are injected before
        // subclass code in onCreate runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object j() {
        return componentManager().j();
    }

    public a_2 createComponentManager() {
        return new a_2(this);
    }

    public final a_2 componentManager() {
        // Second null check inside the lock keeps the manager created at most once.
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
            injected = true;
            ((LoginActivityEntryPoint) j()).injectLoginActivity((LoginActivity) ec.d_2.a(this));
        }
    }

    public g componentSavedStateHolder;

    private void initComponentSavedStateHolder() {
        // Only set up when the application implements the same interface as this class. Otherwise
        // the holder stays null, which onDestroy allows for.
        if (getApplication() instanceof b_2) {
            componentSavedStateHolder = componentManager().b();

            if (componentSavedStateHolder.b()) {
                componentSavedStateHolder.c(getDefaultViewModelCreationExtras());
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
            componentSavedStateHolder.a();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory instead of replacing it, so ViewModels without injection still
        // resolve.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
