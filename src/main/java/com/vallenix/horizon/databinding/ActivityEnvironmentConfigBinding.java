/*
 * Binds the environment-config screen's layout to typed view references. inflate creates the view
 * from LayoutResources.activity_environment_config and passes the root to bind. bind fetches every
 * required child by ID in a fixed order and either builds the binding or throws with the resource
 * name of the first absent view. Six of the children are ConfigInputItemView rows; the others are
 * plain text and image views, and all are held in final fields.
 */
package com.vallenix.horizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.configure_test.ConfigInputItemView;
import com.vallenix.horizon.IdResources;
import com.vallenix.horizon.LayoutResources;

public final class ActivityEnvironmentConfigBinding implements ViewBinding {
    
    public final FrameLayout rootLayout;
    
    public final TextView clearConfigButton;
    
    public final TextView selectConfigButton;
    
    /**
     * Custom ConfigInputItemView rows from this package; each of the six is required in exactly
     * the same way as the plain views.
     */
    public final ConfigInputItemView config2dxCommon;
    
    public final ConfigInputItemView config2dxTemplate;
    
    public final ConfigInputItemView configCreatorOffline;
    
    public final ConfigInputItemView configCreatorOnline;
    
    public final ConfigInputItemView configVenvHost;
    
    public final ConfigInputItemView configWebUrl;
    
    public final ImageView backButton;
    
    public final TextView currentConfigText;

    /**
     * Assigns the arguments as given, without null checks; bind supplies only non-null views.
     */
    public ActivityEnvironmentConfigBinding(FrameLayout rootLayout,
            TextView clearConfigButton, TextView selectConfigButton,
            ConfigInputItemView config2dxCommon,
            ConfigInputItemView config2dxTemplate,
            ConfigInputItemView configCreatorOffline,
            ConfigInputItemView configCreatorOnline,
            ConfigInputItemView configVenvHost, ConfigInputItemView configWebUrl,
            ImageView backButton, TextView currentConfigText) {
        this.rootLayout = rootLayout;
        this.clearConfigButton = clearConfigButton;
        this.selectConfigButton = selectConfigButton;
        this.config2dxCommon = config2dxCommon;
        this.config2dxTemplate = config2dxTemplate;
        this.configCreatorOffline = configCreatorOffline;
        this.configCreatorOnline = configCreatorOnline;
        this.configVenvHost = configVenvHost;
        this.configWebUrl = configWebUrl;
        this.backButton = backButton;
        this.currentConfigText = currentConfigText;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates without a parent, so no parent layout params are applied to the root.
     */
    public static ActivityEnvironmentConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEnvironmentConfigBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflated root itself is returned; when
        // attaching is requested, it is done by hand just below.
        View root = inflater.inflate(LayoutResources.activity_environment_config, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityEnvironmentConfigBinding bind(View root) {
        int id;
        // Breaking out of this labeled block is the only way to reach the error path; success
        // returns from inside it.
        missingId:
        {
            // Each lookup ends the sequence on a null result, so the reported ID is the first one
            // absent in this order.
            id = IdResources.btn_clear_config;
            final TextView clearConfigButton = ViewBindings.findChildViewById(root, id);
            if (clearConfigButton == null) {
                break missingId;
            }

            id = IdResources.btn_select_config;
            final TextView selectConfigButton = ViewBindings.findChildViewById(root, id);
            if (selectConfigButton == null) {
                break missingId;
            }

            id = IdResources.config_2dx_common;
            // A view found under this ID must be a ConfigInputItemView; the assignment casts it,
            // so a different type throws ClassCastException.
            final ConfigInputItemView config2dxCommon = ViewBindings.findChildViewById(root, id);
            if (config2dxCommon == null) {
                break missingId;
            }

            id = IdResources.config_2dx_template;
            final ConfigInputItemView config2dxTemplate = ViewBindings.findChildViewById(root, id);
            if (config2dxTemplate == null) {
                break missingId;
            }

            id = IdResources.config_creator_offline;
            final ConfigInputItemView configCreatorOffline = ViewBindings.findChildViewById(root,
                    id);
            if (configCreatorOffline == null) {
                break missingId;
            }

            id = IdResources.config_creator_online;
            final ConfigInputItemView configCreatorOnline = ViewBindings.findChildViewById(root,
                    id);
            if (configCreatorOnline == null) {
                break missingId;
            }

            id = IdResources.config_venv_host;
            final ConfigInputItemView configVenvHost = ViewBindings.findChildViewById(root, id);
            if (configVenvHost == null) {
                break missingId;
            }

            id = IdResources.config_web_url;
            final ConfigInputItemView configWebUrl = ViewBindings.findChildViewById(root, id);
            if (configWebUrl == null) {
                break missingId;
            }

            id = IdResources.iv_back;
            // The back control is an ImageView; the binding attaches no click handling to it.
            final ImageView backButton = ViewBindings.findChildViewById(root, id);
            if (backButton == null) {
                break missingId;
            }

            id = IdResources.tv_current_config;
            final TextView currentConfigText = ViewBindings.findChildViewById(root, id);
            if (currentConfigText == null) {
                break missingId;
            }

            // Runs after all ten lookups succeed; root must be a FrameLayout or the cast fails.
            return new ActivityEnvironmentConfigBinding((FrameLayout) root, clearConfigButton,
                    selectConfigButton, config2dxCommon, config2dxTemplate, configCreatorOffline,
                    configCreatorOnline, configVenvHost, configWebUrl, backButton, currentConfigText);
        }
        // Turns the recorded ID into its resource name for the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
