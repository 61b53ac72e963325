package unnamed;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    /**
     * The sentinel is distinct from null, so a null result is still cached.
     */
    public static final Object UNSET = new Object();

    public volatile Provider factory;
    public volatile Object instance;

    public static Provider of(Provider delegate) {
        // Avoids wrapping a provider twice.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNSET;
        scopedProvider.factory = delegate;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNSET;
        // Double-checked locking; the volatile fields make the unlocked read see a finished
        // instance.
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.factory.get();
                    Object obj3 = this.instance;
                    // The factory may call get() again; a different stored result means a circular
                    // dependency.
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // The factory is dropped after the first success. Later calls never reach it.
                    this.factory = null;
                }
            }
            return obj;
        }
        return obj;
    }
}
