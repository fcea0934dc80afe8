/*
 * Collects the class list screen's views into one object, so callers reach them as typed final
 * fields instead of repeating id lookups. There is no inflate here; a caller supplies an already
 * inflated tree to bind. bind looks up each required id below the root and wraps the bottom logo
 * area in its own ViewClassListBottomLogoItemBinding. It either returns a fully populated instance
 * or throws, naming the first id it did not find.
 */
package com.vallenix.horizon.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.aries.dp.common.ui.recyclerview.AriesRefreshAndLoadMoreRecyclerView;
import com.vallenix.android.aries.dp.common.ui.view.AriesStateView;
import com.vallenix.horizon.IdResources;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentClassListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorContainer;

    @NonNull
    public final Button configureTestEntrance;

    /**
     * Nested binding rather than a raw view, so the logo's own child is reached as
     * bottomLogo.ivLogo; its root is the view found under layout_bottom_logo.
     */
    @NonNull
    public final ViewClassListBottomLogoItemBinding bottomLogo;

    /**
     * Stored as the ViewStub itself; a ViewStub replaces itself with its layout when inflated, so
     * this reference does not lead to the inflated content.
     */
    @NonNull
    public final ViewStub loginRegisterContainer;

    @NonNull
    public final AriesRefreshAndLoadMoreRecyclerView rvContent;

    @NonNull
    public final AriesStateView stateView;

    /**
     * Typed only as View, so callers get no subclass methods through it.
     */
    @NonNull
    public final View statusBarReplacer;

    @NonNull
    public final ImageView userAvatar;

    public FragmentClassListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorContainer,
            @NonNull Button configureTestEntrance,
            @NonNull ViewClassListBottomLogoItemBinding bottomLogo,
            @NonNull ViewStub loginRegisterContainer,
            @NonNull AriesRefreshAndLoadMoreRecyclerView rvContent,
            @NonNull AriesStateView stateView, @NonNull View statusBarReplacer,
            @NonNull ImageView userAvatar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorContainer = coordinatorContainer;
        this.configureTestEntrance = configureTestEntrance;
        this.bottomLogo = bottomLogo;
        this.loginRegisterContainer = loginRegisterContainer;
        this.rvContent = rvContent;
        this.stateView = stateView;
        this.statusBarReplacer = statusBarReplacer;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClassListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and the first id not found breaks out with id still set to
        // it; if both state_view and user_avatar are absent, for example, the message names
        // state_view.
        missingId: {
            id = IdResources.app_bar_layout;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = IdResources.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = IdResources.content_container;
            CoordinatorLayout coordinatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorContainer == null) {
                break missingId;
            }

            id = IdResources.error_state_configure_test_entrance;
            Button configureTestEntrance = ViewBindings.findChildViewById(rootView, id);
            if (configureTestEntrance == null) {
                break missingId;
            }

            id = IdResources.layout_bottom_logo;
            // Fetched as a plain View because it is only handed to the nested binding below, never
            // stored itself.
            View bottomLogo = ViewBindings.findChildViewById(rootView, id);
            if (bottomLogo == null) {
                break missingId;
            }
            // The nested bind runs its own iv_logo check and casts this view to FrameLayout; a
            // failure there throws from inside that call, bypasses this block's break, and the
            // message then names iv_logo.
            ViewClassListBottomLogoItemBinding binding_bottomLogo = ViewClassListBottomLogoItemBinding.bind(bottomLogo);

            id = IdResources.login_register_container;
            ViewStub loginRegisterContainer = ViewBindings.findChildViewById(rootView, id);
            if (loginRegisterContainer == null) {
                break missingId;
            }

            id = IdResources.rv_content;
            AriesRefreshAndLoadMoreRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = IdResources.state_view;
            AriesStateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = IdResources.status_bar_replacer;
            View statusBarReplacer = ViewBindings.findChildViewById(rootView, id);
            if (statusBarReplacer == null) {
                break missingId;
            }

            id = IdResources.user_avatar;
            ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child lookup has succeeded, so
            // a root of another type surfaces as ClassCastException rather than a missing-id
            // error.
            return new FragmentClassListBinding((ConstraintLayout) rootView, appBar,
                    collapsingToolbar, coordinatorContainer, configureTestEntrance,
                    binding_bottomLogo, loginRegisterContainer, rvContent, stateView,
                    statusBarReplacer, userAvatar);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // this line is reached only by a break out of the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
