/*
 * Builds thread names of the form prefix#name; the constructors and static helpers all go through
 * makeThreadName.
 */
package threading;

/**
 * A thread whose name carries the class that made it: "prefix#name". A name that already starts
 * with the mark (a prefix itself) is kept.
 */
public class NamedThread extends Thread {

    public static final String MARK = "\u200b";

    /**
     * Uses prefix alone as the name.
     */
    public NamedThread(Runnable target, String prefix) {
        super(target, prefix);
    }

    public NamedThread(Runnable target, String name, String prefix) {
        super(target, makeThreadName(name, prefix));
    }

    public static String makeThreadName(String name, String prefix) {
        // Examples: (null, "Io") gives "Io"; ("worker", "Io") gives "Io#worker"; a name starting
        // with MARK is returned unchanged, so it is not prefixed again.
        return name == null ? prefix : (name.startsWith(MARK) ? name : (prefix + "#" + name));
    }

    public static <T extends Thread> T setThreadName(T thread, String prefix) {
        thread.setName(makeThreadName(thread.getName(), prefix));
        return thread;
    }

    public static <T extends Thread> T rename(T thread, String prefix) {
        return setThreadName(thread, prefix);
    }

    public static <T extends Thread> T wrap(T thread, String prefix) {
        return setThreadName(thread, prefix);
    }
}
