/*
 * Gives the fragment its Hilt component and a wrapped context. The component manager is made once,
 * on first use. The wrapped context is made on the first attach, and getContext and
 * onGetLayoutInflater then hand it out in place of the host's context. View models come from
 * Hilt's fragment factory, built around the default factory. A fragment attached again to a
 * different activity fails the attach check.
 */
package com.vallenix.horizon.logic.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base class for NicknameInputFragment that wraps its context and gives it the Hilt view model
 * factory. The fragment has no fields to inject, so attaching injects nothing.
 */
public abstract class Hilt_NicknameInputFragment extends Fragment implements GeneratedComponentManager {
    /**
     * volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Open so a subclass can supply its own manager. It is called at most once, under
     * componentLock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Checked once without the lock and again inside it, so two threads never both create a
     * manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Builds the wrapped context once. Later attaches keep the first one.
     */
    public final void initContext() {
        if (baseContext == null) {
            // Wraps the host context from super.getContext. The flag on the next line is read from
            // that same context.
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, this returns null, matching a plain fragment, unless that behavior is
        // turned off by the flag.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return baseContext;
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so super.getContext is already set when initContext reads it.
        super.onAttach(context);
        initContext();
    }

    @Override
    public void
    onAttach(
            Activity activity
    ) {
        super.onAttach(activity);
        // The condition holds only on the first attach or on re-attaching to the same activity.
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the wrapped context, so views inflated by this fragment see it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed in for Hilt's factory to wrap.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Null until the first attach; getContext and the attach check both depend on that.
     */
    public ContextWrapper baseContext;

    /**
     * Set together with baseContext and read only by getContext.
     */
    public boolean disableGetContextFix;

}
