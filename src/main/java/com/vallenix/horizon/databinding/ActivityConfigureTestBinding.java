/*
 * Binds the configure-test screen's layout to typed view references. inflate builds the layout
 * from LayoutResources.activity_configure_test and hands the root to bind. bind looks up each
 * required child by its IdResources ID in a fixed order. If every view is present it constructs
 * the binding; otherwise it throws and names the first missing ID. The resulting object exposes
 * every view as a final field and returns the FrameLayout root from getRoot, so the references it
 * holds cannot change after construction.
 */
package com.vallenix.horizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.horizon.IdResources;
import com.vallenix.horizon.LayoutResources;

public final class ActivityConfigureTestBinding implements ViewBinding {
    
    /**
     * Root of the inflated layout; bind casts the inflated view to FrameLayout to fill this field.
     */
    public final FrameLayout rootLayout;
    
    public final TextView onlineHostButton;
    
    public final TextView stagingHostButton;
    
    public final TextView testHostButton;
    
    public final TextView qrScanButton;
    
    public final TextView showApkInfoButton;
    
    public final TextView changeHostConfirmButton;
    
    public final ComposeView composeContainer;
    
    public final TextView creatorPreview;
    
    public final EditText inputUrl;
    
    public final ImageView clearInputUrlButton;
    
    public final LinearLayout changeHostLayout;
    
    public final TextView loginButton;
    
    public final TextView logoutButton;
    
    public final TextView mockActivityConfirmButton;
    
    public final Switch demoLessonDebugSwitch;
    
    public final TextView clearSmartLessonButton;
    
    public final TextView createQrcodeButton;
    
    public final TextView deviceInfoButton;
    
    public final TextView oaidButton;
    
    public final TextView openCocosButton;
    
    public final TextView openDebugToolsButton;
    
    public final TextView pushMqttButton;
    
    public final TextView routerX5DebugButton;
    
    public final TextView showCocosContentButton;
    
    public final TextView switchConfigButton;
    
    public final TextView testAnrButton;
    
    public final TextView testCrashButton;
    
    public final TextView testLogUploadButton;
    
    public final TextView testNativeCrashButton;
    
    public final TextView testVibrateButton;

    /**
     * Stores the views exactly as given, without null checks; through bind every argument is
     * non-null, but a direct caller gets no such guarantee.
     */
    public ActivityConfigureTestBinding(FrameLayout rootLayout,
            TextView onlineHostButton, TextView stagingHostButton,
            TextView testHostButton, TextView qrScanButton,
            TextView showApkInfoButton, TextView changeHostConfirmButton,
            ComposeView composeContainer, TextView creatorPreview,
            EditText inputUrl, ImageView clearInputUrlButton,
            LinearLayout changeHostLayout, TextView loginButton,
            TextView logoutButton, TextView mockActivityConfirmButton,
            Switch demoLessonDebugSwitch, TextView clearSmartLessonButton,
            TextView createQrcodeButton, TextView deviceInfoButton,
            TextView oaidButton, TextView openCocosButton,
            TextView openDebugToolsButton, TextView pushMqttButton,
            TextView routerX5DebugButton, TextView showCocosContentButton,
            TextView switchConfigButton, TextView testAnrButton,
            TextView testCrashButton, TextView testLogUploadButton,
            TextView testNativeCrashButton, TextView testVibrateButton) {
        this.rootLayout = rootLayout;
        this.onlineHostButton = onlineHostButton;
        this.stagingHostButton = stagingHostButton;
        this.testHostButton = testHostButton;
        this.qrScanButton = qrScanButton;
        this.showApkInfoButton = showApkInfoButton;
        this.changeHostConfirmButton = changeHostConfirmButton;
        this.composeContainer = composeContainer;
        this.creatorPreview = creatorPreview;
        this.inputUrl = inputUrl;
        this.clearInputUrlButton = clearInputUrlButton;
        this.changeHostLayout = changeHostLayout;
        this.loginButton = loginButton;
        this.logoutButton = logoutButton;
        this.mockActivityConfirmButton = mockActivityConfirmButton;
        this.demoLessonDebugSwitch = demoLessonDebugSwitch;
        this.clearSmartLessonButton = clearSmartLessonButton;
        this.createQrcodeButton = createQrcodeButton;
        this.deviceInfoButton = deviceInfoButton;
        this.oaidButton = oaidButton;
        this.openCocosButton = openCocosButton;
        this.openDebugToolsButton = openDebugToolsButton;
        this.pushMqttButton = pushMqttButton;
        this.routerX5DebugButton = routerX5DebugButton;
        this.showCocosContentButton = showCocosContentButton;
        this.switchConfigButton = switchConfigButton;
        this.testAnrButton = testAnrButton;
        this.testCrashButton = testCrashButton;
        this.testLogUploadButton = testLogUploadButton;
        this.testNativeCrashButton = testNativeCrashButton;
        this.testVibrateButton = testVibrateButton;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * With a null parent the inflater has no parent to generate layout params from, so the root's
     * XML layout attributes take effect only once the view is added to a parent.
     */
    public static ActivityConfigureTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityConfigureTestBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the inflated root, not the parent, is passed to bind.
        View root = inflater.inflate(LayoutResources.activity_configure_test, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent; passing true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityConfigureTestBinding bind(View root) {
        // Holds the ID being looked up; after a failed lookup it still holds that view's ID, which
        // the code after the block reports.
        int id;
        // Labeled block: each failed lookup breaks out of it to the error path, while full success
        // returns from inside, so the code after the block runs only on failure.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first absent view, so only one ID is
            // reported even if several views are missing.
            id = IdResources.btn_host_online;
            // findChildViewById searches the descendants of root, not root itself, and returns
            // null when none carries the ID; the result is cast to the declared type, so a view of
            // another class throws ClassCastException.
            final TextView onlineHostButton = ViewBindings.findChildViewById(root, id);
            if (onlineHostButton == null) {
                break missingId;
            }

            id = IdResources.btn_host_staging;
            final TextView stagingHostButton = ViewBindings.findChildViewById(root, id);
            if (stagingHostButton == null) {
                break missingId;
            }

            id = IdResources.btn_host_test;
            final TextView testHostButton = ViewBindings.findChildViewById(root, id);
            if (testHostButton == null) {
                break missingId;
            }

            id = IdResources.btn_qr_scan;
            final TextView qrScanButton = ViewBindings.findChildViewById(root, id);
            if (qrScanButton == null) {
                break missingId;
            }

            id = IdResources.btn_show_apk_info;
            final TextView showApkInfoButton = ViewBindings.findChildViewById(root, id);
            if (showApkInfoButton == null) {
                break missingId;
            }

            id = IdResources.change_host_confirm;
            final TextView changeHostConfirmButton = ViewBindings.findChildViewById(root, id);
            if (changeHostConfirmButton == null) {
                break missingId;
            }

            // The Compose host is found like any other child; the binding sets no content on it.
            id = IdResources.compose_container;
            final ComposeView composeContainer = ViewBindings.findChildViewById(root, id);
            if (composeContainer == null) {
                break missingId;
            }

            id = IdResources.creator_preview;
            final TextView creatorPreview = ViewBindings.findChildViewById(root, id);
            if (creatorPreview == null) {
                break missingId;
            }

            id = IdResources.input_url;
            // The URL field is located only; its text is neither read nor set in this class.
            final EditText inputUrl = ViewBindings.findChildViewById(root, id);
            if (inputUrl == null) {
                break missingId;
            }

            id = IdResources.iv_clear_input_url;
            // The clear icon is bound independently of the input field; any behaviour linking the
            // two lives in the code that uses the binding.
            final ImageView clearInputUrlButton = ViewBindings.findChildViewById(root, id);
            if (clearInputUrlButton == null) {
                break missingId;
            }

            id = IdResources.ll_change_host;
            // Searched from root like the rest, so buttons inside this layout are found by their
            // own IDs rather than through this field.
            final LinearLayout changeHostLayout = ViewBindings.findChildViewById(root, id);
            if (changeHostLayout == null) {
                break missingId;
            }

            // login and logout are bound to loginButton and logoutButton; here the field names add
            // a suffix that the IDs lack.
            id = IdResources.login;
            final TextView loginButton = ViewBindings.findChildViewById(root, id);
            if (loginButton == null) {
                break missingId;
            }

            id = IdResources.logout;
            final TextView logoutButton = ViewBindings.findChildViewById(root, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = IdResources.mock_activity_confirm;
            final TextView mockActivityConfirmButton = ViewBindings.findChildViewById(root, id);
            if (mockActivityConfirmButton == null) {
                break missingId;
            }

            id = IdResources.switch_demo_lesson_debug;
            // The Switch is only located; its checked state stays as the layout defines it.
            final Switch demoLessonDebugSwitch = ViewBindings.findChildViewById(root, id);
            if (demoLessonDebugSwitch == null) {
                break missingId;
            }

            // From here on the IDs carry a tv_ prefix that the field names drop, so a search by
            // field name will not find the layout ID.
            id = IdResources.tv_clear_smart_lesson;
            final TextView clearSmartLessonButton = ViewBindings.findChildViewById(root, id);
            if (clearSmartLessonButton == null) {
                break missingId;
            }

            id = IdResources.tv_create_qrcode;
            final TextView createQrcodeButton = ViewBindings.findChildViewById(root, id);
            if (createQrcodeButton == null) {
                break missingId;
            }

            // tv_get_deviceinfo maps to deviceInfoButton; the ID and field names differ, so
            // renaming either side means updating this lookup by hand.
            id = IdResources.tv_get_deviceinfo;
            final TextView deviceInfoButton = ViewBindings.findChildViewById(root, id);
            if (deviceInfoButton == null) {
                break missingId;
            }

            id = IdResources.tv_get_oaid;
            final TextView oaidButton = ViewBindings.findChildViewById(root, id);
            if (oaidButton == null) {
                break missingId;
            }

            id = IdResources.tv_open_cocos;
            final TextView openCocosButton = ViewBindings.findChildViewById(root, id);
            if (openCocosButton == null) {
                break missingId;
            }

            id = IdResources.tv_open_debug_tools;
            final TextView openDebugToolsButton = ViewBindings.findChildViewById(root, id);
            if (openDebugToolsButton == null) {
                break missingId;
            }

            // Same required-view rule: if this view is absent, the lookups stop and this ID
            // becomes the one reported.
            id = IdResources.tv_push_mqtt;
            final TextView pushMqttButton = ViewBindings.findChildViewById(root, id);
            if (pushMqttButton == null) {
                break missingId;
            }

            id = IdResources.tv_router_x5_debug;
            final TextView routerX5DebugButton = ViewBindings.findChildViewById(root, id);
            if (routerX5DebugButton == null) {
                break missingId;
            }

            id = IdResources.tv_show_cocos_content;
            final TextView showCocosContentButton = ViewBindings.findChildViewById(root, id);
            if (showCocosContentButton == null) {
                break missingId;
            }

            id = IdResources.tv_switch_config;
            final TextView switchConfigButton = ViewBindings.findChildViewById(root, id);
            if (switchConfigButton == null) {
                break missingId;
            }

            // The five test buttons that follow are bound in the same way; each is required, and a
            // missing one ends bind with its own ID reported.
            id = IdResources.tv_test_anr;
            final TextView testAnrButton = ViewBindings.findChildViewById(root, id);
            if (testAnrButton == null) {
                break missingId;
            }

            id = IdResources.tv_test_crash;
            final TextView testCrashButton = ViewBindings.findChildViewById(root, id);
            if (testCrashButton == null) {
                break missingId;
            }

            id = IdResources.tv_test_log_upload;
            final TextView testLogUploadButton = ViewBindings.findChildViewById(root, id);
            if (testLogUploadButton == null) {
                break missingId;
            }

            id = IdResources.tv_test_native_crash;
            final TextView testNativeCrashButton = ViewBindings.findChildViewById(root, id);
            if (testNativeCrashButton == null) {
                break missingId;
            }

            id = IdResources.tv_test_vibrate;
            // The last lookup; once it succeeds, every required view has been found.
            final TextView testVibrateButton = ViewBindings.findChildViewById(root, id);
            if (testVibrateButton == null) {
                break missingId;
            }

            // Reached only after all thirty lookups succeed; root is cast to FrameLayout, so a
            // layout whose root is another view type fails here with ClassCastException.
            return new ActivityConfigureTestBinding((FrameLayout) root, onlineHostButton,
                    stagingHostButton, testHostButton, qrScanButton, showApkInfoButton,
                    changeHostConfirmButton, composeContainer, creatorPreview, inputUrl,
                    clearInputUrlButton, changeHostLayout, loginButton, logoutButton,
                    mockActivityConfirmButton, demoLessonDebugSwitch, clearSmartLessonButton,
                    createQrcodeButton, deviceInfoButton, oaidButton, openCocosButton,
                    openDebugToolsButton, pushMqttButton, routerX5DebugButton,
                    showCocosContentButton, switchConfigButton, testAnrButton, testCrashButton,
                    testLogUploadButton, testNativeCrashButton, testVibrateButton);
        }
        // Turns the failing numeric ID into its resource name, so the message names the view
        // rather than a number.
        String missingId = root.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException, with that name appended
        // to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
