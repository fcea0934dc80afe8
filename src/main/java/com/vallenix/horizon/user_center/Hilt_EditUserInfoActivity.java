/*
 * Base activity that wires dependency injection into EditUserInfoActivity. The constructor
 * registers a listener that runs inject once the activity's context becomes available. inject gets
 * the activity component from a lazily built ActivityComponentManager and passes the activity to
 * the EditUserInfoActivity_GeneratedInjector entry point. After super.onCreate, the saved-state
 * holder is bound to the default view-model creation extras, and onDestroy clears that holder.
 */
package com.vallenix.horizon.user_center;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditUserInfoActivity extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stops inject from injecting this activity more than once, even if the context listener fires
     * again.
     */
    public boolean injected = false;

    public Hilt_EditUserInfoActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_EditUserInfoActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // The holder is taken only when the application is itself a component manager, and it is
        // stored in the field. Extras are set only while the holder reports itself invalid.
        if ((getApplication() instanceof GeneratedComponentManager) && (savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked first check see a fully
        // built manager, and the second check under the lock stops two threads from each creating
        // one.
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
        if (injected) {
            return;
        }
        // The flag is set before the injection call, so a re-entrant call returns early instead of
        // injecting twice.
        injected = true;
        ((EditUserInfoActivity_GeneratedInjector) generatedComponent()).inject((EditUserInfoActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this activity and the superclass's factory to DefaultViewModelFactories, so view
        // models are created through the returned factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // The field is read once into a local. It stays null when initSavedStateHandle skipped the
        // assignment, for example when the application is not a component manager, so clear runs
        // only on a holder that was actually set.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
