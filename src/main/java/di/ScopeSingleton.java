package di;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * 注入一个Scope的单例
 */
public final class ScopeSingleton {
    public static final ScopeSingleton INSTANCE = new ScopeSingleton();

    /**
     * Makes a new IO scope on every request; this class keeps no scope field to hand back again.
     */
    public final CoroutineScope getScope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }
}
