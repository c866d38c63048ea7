package di.scoping;

import io.ApplicationSource;

public final class DelegateProvider<T> implements ApplicationSource {
    public ApplicationSource<T> delegate;

    @Override
    public final T get() {
        // A local copy keeps the null check and the call on one delegate.
        ApplicationSource<T> delegate = this.delegate;
        if (delegate != null) {
            return delegate.get();
        }
        throw new IllegalStateException();
    }
}
