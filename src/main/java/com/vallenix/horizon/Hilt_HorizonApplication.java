package com.vallenix.horizon;

import android.app.Application;

public abstract class Hilt_HorizonApplication extends Application implements ec.b_2 {
    /**
     * get() builds the application component with this application passed to its module.
     */
    public final cc.d_2 componentManager =
            new cc.d_2(new cc.e_2() {
                @Override
                public Object get() {
                    return DaggerHorizonApplication_HiltComponents_ApplicationC.builder()
                            .applicationModule(new dc.c_2(Hilt_HorizonApplication.this))
                            .build();
                }
            });

    public final cc.d_2 getComponentManager() {
        return componentManager;
    }

    public boolean injected = false;

    @Override
    public final Object j() {
        return getComponentManager().j();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((HorizonApplicationEntryPoint) j()).injectHorizonApplication((HorizonApplication) ec.d_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate(), so the fields are already set when a subclass continues
        // after its super call.
        inject();
        super.onCreate();
    }
}
