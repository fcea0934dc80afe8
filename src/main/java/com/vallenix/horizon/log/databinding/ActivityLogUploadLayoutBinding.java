/*
 * Turns the log upload layout into one object with a typed, non-null field for each view. inflate
 * builds the view tree from the layout ID in LogUploadLayoutIds and hands its root to bind. bind
 * looks up each child by an ID from LogUploadViewIds and then either builds the binding through
 * the constructor or throws, naming the first ID it could not find. Callers keep the binding and
 * reach views through its fields, with getRoot giving the top ConstraintLayout to show as content.
 */
package com.vallenix.horizon.log.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.log.LogUploadLayoutIds;
import com.vallenix.horizon.log.LogUploadViewIds;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityLogUploadLayoutBinding implements ViewBinding {

    //== fields ==
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView btnUpload;

    @NonNull
    public final LinearLayout errorOverlay;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineTop20percent;

    @NonNull
    public final ImageView ivUploadIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressGroup;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView tvProgressStatus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUploadWarning;

    //== constructors ==
    public ActivityLogUploadLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView btnUpload,
            @NonNull LinearLayout errorOverlay, @NonNull Guideline guidelineBottom,
            @NonNull Guideline guidelineTop20percent, @NonNull ImageView ivUploadIcon,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout progressGroup,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvDescription, @NonNull TextView tvErrorMessage,
            @NonNull TextView tvProgressStatus, @NonNull TextView tvTitle,
            @NonNull TextView tvUploadWarning) {
        // Stores each view as given. The constructor checks nothing itself, so the non-null
        // promise on these fields rests on bind having already rejected any absent view.
        this.rootLayout = rootLayout;
        this.btnUpload = btnUpload;
        this.errorOverlay = errorOverlay;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop20percent = guidelineTop20percent;
        this.ivUploadIcon = ivUploadIcon;
        this.progressBar = progressBar;
        this.progressGroup = progressGroup;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvErrorMessage = tvErrorMessage;
        this.tvProgressStatus = tvProgressStatus;
        this.tvTitle = tvTitle;
        this.tvUploadWarning = tvUploadWarning;
    }

    //== public methods ==
    @NonNull
    public static ActivityLogUploadLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup fails and the block is left, it
        // still holds the ID of the view that was not found, for the error message below.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw; only
        // when all thirteen lookups succeed is the binding returned.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss. For example, if
            // btn_upload and toolbar were both absent, only btn_upload would be named in the
            // error.
            id = LogUploadViewIds.btn_upload;
            // findChildViewById is generic, so the declared type of the variable decides the cast:
            // a view with this ID but a different class fails with ClassCastException rather than
            // giving null.
            TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = LogUploadViewIds.error_overlay;
            LinearLayout errorOverlay = ViewBindings.findChildViewById(rootView, id);
            if (errorOverlay == null) {
                break missingId;
            }

            id = LogUploadViewIds.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = LogUploadViewIds.guideline_top_20percent;
            Guideline guidelineTop20percent = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop20percent == null) {
                break missingId;
            }

            id = LogUploadViewIds.iv_upload_icon;
            ImageView ivUploadIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUploadIcon == null) {
                break missingId;
            }

            id = LogUploadViewIds.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = LogUploadViewIds.progress_group;
            LinearLayout progressGroup = ViewBindings.findChildViewById(rootView, id);
            if (progressGroup == null) {
                break missingId;
            }

            id = LogUploadViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = LogUploadViewIds.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = LogUploadViewIds.tv_error_message;
            TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            id = LogUploadViewIds.tv_progress_status;
            TextView tvProgressStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressStatus == null) {
                break missingId;
            }

            id = LogUploadViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = LogUploadViewIds.tv_upload_warning;
            TextView tvUploadWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadWarning == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so a root of any other view type throws
            // ClassCastException even when every child was found.
            return new ActivityLogUploadLayoutBinding((ConstraintLayout) rootView, btnUpload, errorOverlay,
                    guidelineBottom, guidelineTop20percent, ivUploadIcon, progressBar, progressGroup, toolbar,
                    tvDescription, tvErrorMessage, tvProgressStatus, tvTitle, tvUploadWarning);
        }
        // getResourceName turns the integer ID into its resource name, so the message shows which
        // view is missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityLogUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because, given true, LayoutInflater returns the parent
        // instead of the inflated root, and bind needs the layout's own root; attaching is done by
        // hand below.
        View root = inflater.inflate(LogUploadLayoutIds.activity_log_upload_layout, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, typed as ConstraintLayout.
        return rootLayout;
    }
}
