package com.vallenix.horizon;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.aries.dp.base.lib.ui.activity.BasePageActivity;

/**
 * Injection of HomeActivity runs through HomeActivityEntryPoint once a Context is available.
 */
public abstract class Hilt_HomeActivity<B extends ViewBinding> extends BasePageActivity<B> implements
        ec.b_2 {
    public volatile cc.a_2 componentManager;

    public final Object componentLock = new Object();

    public cc.g viewModelHolder;

    public boolean injected = false;

    public Hilt_HomeActivity() {
        super();
        // Registered in the constructor so inject() runs as soon as the context is available,
        // before code in onCreate uses the injected fields.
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
    public final Object j() {
        return getComponentManager().j();
    }

    /**
     * Double-checked locking. Because componentManager is volatile, other threads see a fully
     * built instance, and it is created at most once.
     */
    public final cc.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public cc.a_2 createComponentManager() {
        return new cc.a_2(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelHolder();
    }

    public final void initViewModelHolder() {
        // The holder is only set when the application implements ec.b_2. Otherwise it stays null
        // and onDestroy skips it.
        if (getApplication() instanceof ec.b_2) {
            viewModelHolder = getComponentManager().b();
            if (viewModelHolder.b()) {
                viewModelHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void inject() {
        // The injected flag makes repeated context callbacks inject only once.
        if (!injected) {
            injected = true;
            ((HomeActivityEntryPoint) j()).injectHomeActivity((HomeActivity) ec.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModelHolder != null) {
            viewModelHolder.a();
        }
    }
}
