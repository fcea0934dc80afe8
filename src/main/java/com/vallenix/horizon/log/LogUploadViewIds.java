/*
 * Collects the view IDs of the log upload screen, copied from R.id into static int fields when the
 * class initializes. ActivityLogUploadLayoutBinding.bind reads each of them to find a child view,
 * so every field here must match an ID present in the inflated layout.
 */
package com.vallenix.horizon.log;

import com.vallenix.horizon.R;

public abstract class LogUploadViewIds {

    //== static fields ==

    public static int btn_upload = R.id.btn_upload;
    public static int error_overlay = R.id.error_overlay;
    public static int guideline_bottom = R.id.guideline_bottom;
    public static int guideline_top_20percent = R.id.guideline_top_20percent;
    public static int iv_upload_icon = R.id.iv_upload_icon;
    public static int progress_bar = R.id.progress_bar;
    public static int progress_group = R.id.progress_group;
    public static int toolbar = R.id.toolbar;
    public static int tv_description = R.id.tv_description;
    public static int tv_error_message = R.id.tv_error_message;
    public static int tv_progress_status = R.id.tv_progress_status;
    public static int tv_title = R.id.tv_title;
    public static int tv_upload_warning = R.id.tv_upload_warning;
}
