package di;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.o0_2;
import kotlinx.coroutines.z0_2;

/**
 * 注入一个Scope的单例
 */
public final class ScopeSingleton {
    public static final ScopeSingleton INSTANCE = new ScopeSingleton();

    /**
     * Calls o0_2.a on every request; this class keeps no scope field to hand back again.
     */
    public final CoroutineScope getScope() {
        return o0_2.a(z0_2.b());
    }
}
