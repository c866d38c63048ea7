/*
 * Memoizes a Provider with double-checked locking, so the wrapped factory runs at most once per
 * wrapper and every later get returns the cached object. After use the factory reference is
 * dropped, and a reentrant call that stores a different result is rejected.
 */
package di.scoping;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    /**
     * Private sentinel object, so even a null result counts as initialized.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> factory;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> factory) {
        this.factory = factory;
    }

    public static <P extends Provider<T>, T> Provider<T> provider(P provider) {
        // Throws NullPointerException for a null provider before anything is wrapped.
        provider.getClass();
        // Returns an existing DoubleCheck unchanged instead of wrapping it a second time.
        return provider instanceof DoubleCheck ? provider : new DoubleCheck<>(provider);
    }

    public static void assertSameInstance(Object first, Object second) {
        if (first != UNINITIALIZED && first != second) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning " +
                    "different results: " + first + " & " + second + ". This is likely due to a " +
                    "circular dependency.");
        }
    }

    @Override
    public final T get() {
        Object result = instance;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, since another thread may have stored the instance
                // between the first check and taking the lock.
                result = instance;

                if (result == UNINITIALIZED) {
                    result = factory.get();
                    // If factory.get() re-entered this get and stored a value, the outer result
                    // must be that same object or an exception is thrown.
                    assertSameInstance(instance, result);
                    instance = result;
                    // Clearing the factory lets it and anything it references be collected once
                    // the instance is cached.
                    factory = null;
                }
            }
        }

        //noinspection unchecked
        return (T) result;
    }
}
