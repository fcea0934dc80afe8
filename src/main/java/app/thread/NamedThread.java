/*
 * A subclass that only forwards its constructors and setThreadName to threading.NamedThread, so
 * both names behave the same.
 */
package app.thread;

/**
 * The same named thread as {@link threading.NamedThread}, under the name the web and cocos code use.
 */
public class NamedThread extends threading.NamedThread {

    public NamedThread(Runnable target, String prefix) {
        super(target, prefix);
    }

    public NamedThread(Runnable target, String name, String prefix) {
        super(target, name, prefix);
    }

    /**
     * The generic return type keeps the caller's own thread type, so the result needs no cast.
     */
    public static <T extends Thread> T setThreadName(T thread, String prefix) {
        return threading.NamedThread.setThreadName(thread, prefix);
    }
}
