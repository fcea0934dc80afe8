/*
 * Collects the string resource IDs of the log upload screen, copied from R.string into static int
 * fields when the class initializes, so callers reach those strings through this class instead of
 * through R directly.
 */
package com.vallenix.horizon.log;

import com.vallenix.horizon.R;

public abstract class LogUploadStringIds {

    //== static fields ==

    public static int log_upload_button_retry = R.string.log_upload_button_retry;
    public static int log_upload_button_text = R.string.log_upload_button_text;
    public static int log_upload_description = R.string.log_upload_description;
    public static int log_upload_error_default = R.string.log_upload_error_default;
    public static int log_upload_icon_description = R.string.log_upload_icon_description;
    public static int log_upload_status_success = R.string.log_upload_status_success;
    public static int log_upload_status_uploading_format = R.string.log_upload_status_uploading_format;
    public static int log_upload_title = R.string.log_upload_title;
    public static int log_upload_warning = R.string.log_upload_warning;
}
