/*
 * Builds, but does not show, an Android Toast from a SuperToast's duration, message or view, and
 * position.
 */
package toast;

import android.widget.Toast;

import com.vallenix.android.aries.dp.base.lib.supertoasts.SuperToast;

/**
 * Shows a SuperToast as a system Toast: with its own view, or, as the fallback, as plain text.
 */
public final class ToastCompat {

    public static Toast create(SuperToast superToast, boolean fallback) {
        // Durations above 2000 map to LENGTH_LONG, so 3000 gives long and exactly 2000 gives
        // short.
        int duration = superToast.getDuration() > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast;
        if (fallback) {
            toast = Toast.makeText(superToast.getContext(), superToast.getMessage(), duration);
        } else {
            toast = new Toast(superToast.getContext());
            toast.setView(superToast.getView());
            toast.setDuration(duration);
        }
        // The position is applied in both branches.
        ToastPosition position = superToast.getPosition();
        toast.setGravity(position.gravity, position.xOffset, position.yOffset);
        return toast;
    }
}
