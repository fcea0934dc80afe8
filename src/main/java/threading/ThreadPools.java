/*
 * Wraps thread factories so each new thread is renamed with a prefix before an executor uses it.
 */
package threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Executors whose threads are named after the class that owns them (see {@link NamedThread}).
 */
public final class ThreadPools {

    private ThreadPools() {
    }

    public static ThreadFactory namedFactory(final ThreadFactory factory, final String prefix) {
        return r -> NamedThread.setThreadName(factory.newThread(r), prefix);
    }

    public static ExecutorService singleThreadExecutor(ThreadFactory factory, String prefix) {
        return Executors.newSingleThreadExecutor(namedFactory(factory, prefix));
    }

    /**
     * A cached pool: idle threads end after a minute.
     */
    public static ExecutorService newExecutor(String prefix) {
        // Threads start named prefix by NamedThread and are then renamed by makeThreadName with
        // the same prefix; the pool has no thread limit.
        return Executors.newCachedThreadPool(namedFactory(r -> new NamedThread(r, prefix), prefix));
    }
}
