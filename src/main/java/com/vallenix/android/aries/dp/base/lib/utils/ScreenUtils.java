/*
 * Answers screen questions using the application context held by DPServiceProvider: size class,
 * physical diagonal, full display height, and whether a view's content area ends above that
 * height. isTablet combines the diagonal with the two configuration checks. isContentClipped
 * compares a view's content bottom with getScreenHeight.
 */
package com.vallenix.android.aries.dp.base.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider;

public abstract class ScreenUtils {
    public static Context getAppContext() {
        return DPServiceProvider.INSTANCE.getApplication();
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return getAppContext().getResources().getDisplayMetrics();
    }

    public static PackageManager getPackageManager2() {
        return getAppContext().getPackageManager();
    }

    public static boolean isLargeScreen() {
        // Masks the size bits of screenLayout, so both LARGE and XLARGE pass.
        return (getAppContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isHuaweiMagicWindow() {
        Resources resources = getAppContext().getResources();
        if (resources == null) {
            return false;
        }
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return false;
        }
        // Works by searching the Configuration's string form for the hw-magic-windows marker, so
        // the result depends on what that toString prints.
        if (configuration.toString().contains("hw-magic-windows")) {
            return true;
        }
        return false;
    }

    public static double getScreenDiagonalInches() {
        WindowManager windowManager = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        int[] size = new int[2];

        // Physical pixels of the current mode divided by dpi give inches per side; 1080 / 420 ≈
        // 2.57 and 2340 / 420 ≈ 5.57 give a diagonal of about 6.14 inches.
        Display.Mode display = windowManager.getDefaultDisplay().getMode();
        size[0] = display.getPhysicalWidth();
        size[1] = display.getPhysicalHeight();

        float xdpi = getDisplayMetrics2().xdpi;
        float ydpi = getDisplayMetrics2().ydpi;

        return Math.sqrt(Math.pow(size[0]/xdpi,2) + Math.pow(size[1]/ydpi,2));
    }

    public static boolean isTablet() {
        // Requires a diagonal of at least 7 inches plus either the large size class or the
        // magic-window marker; the 0 returned without a window manager never qualifies.
        return getScreenDiagonalInches() >= 7 && (isHuaweiMagicWindow() || isLargeScreen());
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();

        // getRealMetrics includes system decorations such as the navigation bar, so this is the
        // full display height.
        wm.getDefaultDisplay().getRealMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getContentBottom(View view) {
        // The search starts from the root view, so any view in the window works; a window without
        // a content view throws.
        View contentView = view.getRootView().findViewById(android.R.id.content);
        if (contentView == null) {
            throw new IllegalArgumentException("cannot find android.R.id.content");
        }
        return contentView.getBottom();
    }

    public static boolean isContentClipped(View view) {
        // Compares the content view's bottom, measured in its parent's coordinates, with the full
        // display height; for example 2200 < 2340 gives true.
        return getContentBottom(view) < getScreenHeight();
    }
}
