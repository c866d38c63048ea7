/*
 * Forwards get to a delegate assigned after construction; calling get before assignment throws
 * IllegalStateException.
 */
package di.scoping;

import javax.inject.Provider;

public final class DelegateProvider<T> implements Provider {
    public Provider<T> delegate;

    @Override
    public final T get() {
        Provider<T> delegate = this.delegate;
        if (delegate != null) {
            return delegate.get();
        }
        throw new IllegalStateException();
    }
}
