/*
 * Application base that injects its own fields through Hilt. The component manager gets a supplier
 * that builds the application component from ComponentFactory, with an ApplicationContextModule
 * wrapping this application. generatedComponent asks the manager for that component, and inject
 * casts it to HorizonApplicationEntryPoint.
 */
package com.vallenix.horizon;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Application;

public abstract class Hilt_HorizonApplication extends Application implements GeneratedComponentManager {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return ComponentFactory.appComponentBuilder()
                            .appModule(new ApplicationContextModule(Hilt_HorizonApplication.this))
                            .build();
                }
            });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((HorizonApplicationEntryPoint) generatedComponent()).injectHorizonApplication((HorizonApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set while the
        // superclass's onCreate runs. The injected flag makes a second call do nothing.
        inject();
        super.onCreate();
    }
}
