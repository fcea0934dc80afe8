/*
 * Process-wide static slots for the Application and a default product id; application stays null
 * until something assigns it.
 */
package com.bramenia.android.common.util;

import android.app.Application;

import com.bramenia.android.common.model.ProductType;

public abstract class AppGlobals {

    public static Application application;

    /**
     * Starts as tutor's id, 311.
     */
    public static int defaultProductId = ProductType.tutor.productId;

    public static Application getApplication() {
        return application;
    }

    public static int getDefaultProductId() {
        return defaultProductId;
    }
}
