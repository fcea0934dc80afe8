/*
 * A HandlerThread whose name comes from makeThreadName; a null name leaves the prefix alone.
 */
package threading;

import android.os.HandlerThread;

/**
 * A HandlerThread named like {@link NamedThread}: "prefix#name".
 */
public class NamedThreadFactory extends HandlerThread {

    public NamedThreadFactory(String name, String prefix) {
        super(NamedThread.makeThreadName(name, prefix));
    }
}
