package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class ScopeModule implements Factory {
    /**
     * Returns whatever getScope yields after passing it through Preconditions.checkNotNullFromProvides; no scope is
     * stored here.
     */
    public static CoroutineScope provideScope() {
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(ScopeSingleton.INSTANCE.getScope());
    }
}
