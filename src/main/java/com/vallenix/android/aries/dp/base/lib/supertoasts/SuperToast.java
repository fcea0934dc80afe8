/*
 * Builds a floating message view with an icon and text, inflated from a layout at construction,
 * and hands it to ToastManager for display. make creates one and sets its message, icon and
 * duration. show then fills WindowManager.LayoutParams from the gravity, offsets and animation and
 * enqueues the toast. ToastManager reads the window manager, view, params, duration and showing
 * flag from here to choose between adding the view to the window directly and going through
 * ToastCompat. layoutParams stays null until show runs, so show must come before the manager adds
 * the view.
 */
package com.vallenix.android.aries.dp.base.lib.supertoasts;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.horizon.R;

import toast.ToastPosition;

public class SuperToast {

    public static enum Type {

        STANDARD,

        PROGRESS,


        PROGRESS_HORIZONTAL,


        BUTTON
    }

    public static enum Animations {

        FADE,


        FLYIN,


        SCALE,


        POPUP
    }

    public static enum IconPosition {

        LEFT,

        RIGHT,

        TOP,

        BOTTOM
    }

    public interface Callback {

    }

    /**
     * Chooses the path in ToastManager.showToast: false, the default, sends the toast through
     * ToastCompat, while true adds the view to the window directly.
     */
    public boolean showing;

    public View view;

    public TextView messageView;

    public ImageView iconView;

    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;

    public Context context;

    public LinearLayout rootLayout;

    public Animations animation =  Animations.FADE;

    /**
     * Gravity bit flags, copied into layoutParams.gravity by show and into ToastPosition by
     * getPosition.
     */
    public int gravity = Gravity.BOTTOM | Gravity.CENTER;
    /**
     * In milliseconds; ToastManager keeps a window-added view up for duration + 500 ms. Only
     * setDuration applies the 4500 cap, so writing this field directly bypasses it.
     */
    public int duration = 1500;
    public int xOffset = 0;
    /**
     * Replaced in the constructor by the R.dimen.dp_base_lib_toast_hover dimension, in pixels.
     */
    public int yOffset = (int) 0;

    public SuperToast(Context context) {

        // A null context fails here, before any inflation or service lookup.
        if (context == null) {
            throw new IllegalArgumentException("SuperToast - You cannot use a null context.");
        }

        this.context = context;
        this.yOffset = (int) context.getResources().getDimensionPixelSize(R.dimen.dp_base_lib_toast_hover);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated with no parent, so it has no layout params until show supplies
        // window params.
        view = inflater.inflate(R.layout.dp_base_lib_common_supertoast, null);
        windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);

        rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);

        // setMessage and getMessage use messageView, and setIcon uses iconView, with no null
        // check, so the layout must contain these ids.
        messageView = (TextView) view.findViewById(R.id.message_textview);

        iconView = (ImageView) view.findViewById(R.id.icon_imageview);

    }

    /**
     * The duration goes through setDuration, so passing 6000 stores 4500. Nothing is displayed
     * until show is called on the result.
     */
    public static SuperToast make(Context context, CharSequence message, int iconResId, int duration) {

        SuperToast superAlertToast = new SuperToast(context);

        superAlertToast.setMessage(message);
        superAlertToast.setIcon(iconResId);
        superAlertToast.setDuration(duration);

        return superAlertToast;
    }
    /**
     * Maps the animation to a platform window-animation style; FADE and any unmatched value fall
     * back to Animation_Toast.
     */
    public final int getAnimationStyle() {
        if (animation == Animations.FLYIN) {
            return android.R.style.Animation_Translucent;
        } else if (animation == Animations.SCALE) {
            return android.R.style.Animation_Dialog;
        } else if (animation == Animations.POPUP) {
            return android.R.style.Animation_InputMethod;
        } else {
            return android.R.style.Animation_Toast;
        }
    }
    public Context getContext() {
        return context;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Always returns null; removeToast calls it and discards the result.
     */
    public Callback getCallback() {

        return null;
    }

    /**
     * Builds a new ToastPosition on each call, so it reflects the latest setPosition values.
     */
    public ToastPosition getPosition() {
        return new ToastPosition(this.gravity, this.xOffset, this.yOffset);
    }
    public CharSequence getMessage() {
        return messageView.getText();
    }

    public View getView() {
        return view;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * True only while the view is attached and visible; ToastManager uses this to avoid adding a
     * view that is already up.
     */
    public boolean isShown() {
        return view != null && view.isShown();
    }
    public boolean isShowing() {
        return showing;
    }
    public void setDuration(int duration) {
        // Values above 4500 ms are logged and clamped, e.g. 6000 becomes 4500; zero and negative
        // values are stored unchanged.
        if (duration > 4500) {
            Log.e("SuperToast", "SuperToast - You should NEVER specify a duration greater than four and a half seconds for a SuperToast.");
            this.duration = 4500;
        } else {
            this.duration = duration;
        }
    }

    /**
     * The second argument is stored as xOffset and the third as yOffset, whatever their names,
     * e.g. setPosition(g, 10, 80) gives x 10 and y 80.
     */
    public void setPosition(int gravity, int yOffset, int heightOffset) {
        this.gravity = gravity;
        this.xOffset = yOffset;
        this.yOffset = heightOffset;
    }

    public void setIcon(int resourceId) {
        iconView.setImageResource(resourceId);
    }
    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void show() {
        // A fresh params object is built on each call, so fields changed since an earlier show
        // take effect.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        // The window takes neither touches nor focus, so input reaches the window behind it, and
        // the screen stays on while it is shown.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = getAnimationStyle();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.gravity = gravity;
        layoutParams.x = xOffset;
        layoutParams.y = yOffset;

        // Enqueuing makes the manager show its queue head, so this toast waits behind any earlier
        // ones.
        ToastManager.getInstance().enqueue(this);
    }

    /**
     * Clears the shared manager's queue and pending messages, and removes any toast views still
     * shown.
     */
    public static void cancelAll() {
        ToastManager.getInstance().cancelAll();
    }
}
