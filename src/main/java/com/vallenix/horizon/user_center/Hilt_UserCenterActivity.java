/*
 * Base activity that wires dependency injection into UserCenterActivity. A listener registered in
 * the constructor calls inject when the context becomes available. inject builds or reuses the
 * ActivityComponentManager, takes its component and casts it to
 * UserCenterActivity_GeneratedInjector to inject the activity. onCreate then links the saved-state
 * holder to the view-model creation extras, and onDestroy releases the holder.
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

public abstract class Hilt_UserCenterActivity extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flag that makes inject a one-time operation for this activity instance; later calls return
     * at once.
     */
    public boolean injected = false;

    public Hilt_UserCenterActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UserCenterActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // The assignment happens inside the condition, so savedStateHandleHolder stays null unless
        // the application is a GeneratedComponentManager. setExtras is called only when the
        // fetched holder is invalid.
        if ((getApplication() instanceof GeneratedComponentManager) && (savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // First check runs without locking for speed. The volatile write makes the finished
        // manager visible, and the re-check inside the lock ensures only one manager is ever
        // created.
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
     * Called only from getComponentManager while the lock is held.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (injected) {
            return;
        }
        // Marked before calling the injector, so a nested or repeated call cannot inject a second
        // time.
        injected = true;
        ((UserCenterActivity_GeneratedInjector) generatedComponent()).inject((UserCenterActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this activity and the superclass's default factory to DefaultViewModelFactories
        // and returns the factory it builds.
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

    @Override // androidx.appcompat.app.AppCompatActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Copied to a local before the null check. The holder is null whenever onCreate did not
        // assign it, and in that case there is nothing to clear.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
