/*
 * Caches the first value from a wrapped provider so that every later get returns the same object,
 * using double-checked locking over volatile fields.
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    /**
     * Sentinel for a value not yet computed, distinct from anything the factory can return, null
     * included.
     */
    public static final Object UNSET = new Object();

    public volatile Provider factory;
    public volatile Object instance;

    /**
     * An existing ScopedProvider is returned as is, so wrapping never stacks a second cache layer.
     */
    public static Provider of(Provider delegate) {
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
        Object result = this.instance;
        if (result == UNSET) {
            synchronized (this) {
                result = this.instance;
                if (result == UNSET) {
                    result = this.factory.get();
                    Object currentInstance = this.instance;
                    // The factory call can re-enter get on this thread because the lock is
                    // reentrant; if that inner call stored a different value, the single-instance
                    // rule is broken and this throws.
                    if (currentInstance != UNSET && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // The factory is released once the value is stored, since it is never called
                    // again.
                    this.factory = null;
                }
            }
            return result;
        }
        return result;
    }
}
