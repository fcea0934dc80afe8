/*
 * A single shared Handler that shows queued SuperToasts one at a time, driven by messages on its
 * looper. enqueue adds a toast and calls displayNext, which posts MESSAGE_SHOW for the queue head.
 * showToast either shows the head through ToastCompat and moves on, or adds its view to the window
 * and posts KILL after duration + 500 ms. removeToast drops the head, removes the view and posts
 * MESSAGE_SEND_ERROR 500 ms later; handling that message calls displayNext for the next toast.
 */
package com.vallenix.android.aries.dp.base.lib.supertoasts;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import toast.ToastCompat;

public class ToastManager extends Handler {

    public final Queue<SuperToast> queue;

    public boolean busy = false;

    public static ToastManager instance;
    /**
     * Passed to ToastCompat.create by showFallback; it becomes true once a fallback attempt throws
     * and stays true afterwards.
     */
    public boolean fallbackEnabled = false;

    public static synchronized ToastManager getInstance() {
        if (instance != null) {
            return instance;
        }

        // The no-argument Handler binds to the looper of the thread that first calls getInstance,
        // and every toast message is handled on that thread.
        instance = new ToastManager();

        return instance;
    }

    /**
     * Message codes read in handleMessage: MESSAGE_SHOW shows the message's toast, KILL removes
     * it, and MESSAGE_SEND_ERROR moves on to the next toast.
     */
    private static final int KILL = 5395284;
    private static final int MESSAGE_SEND_ERROR = 4477780;
    private static final int MESSAGE_SHOW = 4281172;

    public ToastManager() {
        // Unbounded and thread-safe, so add never blocks or fails for lack of capacity.
        this.queue = new LinkedBlockingQueue<SuperToast>();
    }

    public void enqueue(SuperToast toast) {

            queue.add(toast);

            // Runs on every enqueue, even while the head is showing; in that case displayNext
            // schedules a later advance instead of another show.
            displayNext();
    }

    public void cancelAll() {
        // Pending messages are cleared first, so no queued show or kill runs against the emptied
        // queue.
        removeMessages(MESSAGE_SHOW);
        removeMessages(MESSAGE_SEND_ERROR);
        removeMessages(KILL);

        for (SuperToast toast : queue) {
            // Only views still attached are removed from the window.
            if (toast.isShown()) {
                toast.getWindowManager().removeView(toast.getView());
            }
        }

        queue.clear();
    }
    public final void showToast(final SuperToast superToast) {

        // A toast not flagged as showing goes through ToastCompat, not a direct window: it leaves
        // the queue at once (shown once, however many show messages name it), and the next follows.
        if (!superToast.isShowing()) {
            if (queue.remove(superToast)) {
                ToastCompat.create(superToast, true).show();
                displayNext();
            }
            return;
        }

        // A view that is already showing is not added a second time.
        if (superToast.isShown()) {
            return;
        }

        WindowManager superWindowManager = superToast.getWindowManager();

        View view = superToast.getView();

        WindowManager.LayoutParams params = superToast.getLayoutParams();

        try {
            // With no window manager nothing is added, but KILL is still scheduled, so the queue
            // advances after the delay.
            if (superWindowManager != null) {
                superWindowManager.addView(view, params);
            }
        } catch (Throwable e) {
            showFallback(superWindowManager, view, superToast);
            queue.remove(superToast);
            displayNext();
            return;
        }

        // The view stays up 500 ms longer than duration; the default 1500 ms gives 2000 ms before
        // KILL.
        sendDelayed(superToast, KILL, superToast.getDuration() + 500);
    }

    public final long getRemoveDelay(SuperToast toast) {
        // Retry delay used while the head is still shown: duration + 1000 ms, e.g. 2500 ms for the
        // default 1500.
        return toast.getDuration() + 1000L;
    }

    public void removeToast(final SuperToast superToast) {

        WindowManager superWindowManager = superToast.getWindowManager();
        View view = superToast.getView();

        if (superWindowManager != null) {
            // poll drops the head, which may not be superToast itself; this relies on only the
            // head being shown at a time.
            queue.poll();

            // Errors from removeView are ignored, so the queue still advances.
            try {
                superWindowManager.removeView(view);
            } catch (Throwable e) {
            }

            // The next toast starts 500 ms after this removal.
            sendDelayed(superToast, MESSAGE_SEND_ERROR, 500);

            superToast.getCallback();
        }
    }

    public final void sendDelayed(SuperToast superToast, int killMessage, long delay) {
        Message message = obtainMessage(killMessage);

        message.obj = superToast;

        sendMessageDelayed(message, delay);
    }

    /**
     * Only peeks at the head. The head leaves the queue through the ToastCompat path or the
     * failure path in showToast, or through removeToast.
     */
    public final void displayNext() {
        if (queue.isEmpty()) {
            return;
        }

        SuperToast superToast = queue.peek();

        if (!superToast.isShown()) {
            Message message = obtainMessage(MESSAGE_SHOW);

            message.obj = superToast;
            sendMessage(message);
        } else {
            sendDelayed(superToast, MESSAGE_SEND_ERROR, getRemoveDelay(superToast));
        }

    }

    @Override
    public void handleMessage(Message message) {

        final SuperToast superToast = (SuperToast) message.obj;
        switch (message.what) {
            case MESSAGE_SHOW:
                showToast(superToast);
                break;
            case MESSAGE_SEND_ERROR:
                 displayNext();
                break;
            case KILL:
                removeToast(superToast);
                break;
            default:
                super.handleMessage(message);
        }
    }

    public final void showFallback(WindowManager superWindowManager, View view, SuperToast toast) {
        try {
            // If removing the view or the first ToastCompat show throws, fallbackEnabled is set to
            // true and the toast is shown again with true.
            superWindowManager.removeViewImmediate(view);

            ToastCompat.create(toast, fallbackEnabled).show();
        } catch (Throwable ex) {
            fallbackEnabled = true;
            ToastCompat.create(toast, true).show();
        }
    }
}
