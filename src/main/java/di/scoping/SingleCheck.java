/*
 * Caches a Provider's first result without locking. Concurrent first calls may each run the
 * factory; once a value is stored, the factory is cleared and later calls return that stored
 * value.
 */
package di.scoping;

import javax.inject.Provider;

public final class SingleCheck<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> factory;
    public volatile Object instance = UNINITIALIZED;

    public SingleCheck(Provider<T> factory) {
        this.factory = factory;
    }

    public static <P extends Provider<T>, T> Provider<T> provider(P factory) {
        // Providers that already cache are returned as they are.
        if (factory instanceof SingleCheck || factory instanceof DoubleCheck) {
            return factory;
        }
        return new SingleCheck<>(factory);
    }

    @Override
    public final T get() {
        Object value = instance;

        if (value == UNINITIALIZED) {
            Provider<T> factory = this.factory;
            // A null factory means another call already stored the value before clearing the
            // factory, so the value is read back.
            if (factory == null) {
                value = instance;
            } else {
                value = factory.get();
                instance = value;
                this.factory = null;
            }
        }

        //noinspection unchecked
        return (T) value;
    }
}
