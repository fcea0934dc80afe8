/*
 * Holds the layout resource ID that inflates the log upload screen.
 */
package com.vallenix.horizon.log;

import com.vallenix.horizon.R;

public abstract class LogUploadLayoutIds {

    //== static fields ==

    public static int activity_log_upload_layout = R.layout.activity_log_upload_layout;
}
