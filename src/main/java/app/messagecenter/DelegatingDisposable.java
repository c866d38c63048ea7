/*
 * Adapts a CancelableOperation to ThrowingCanceller: cancel just forwards to it.
 */
package app.messagecenter;

import le.CancelableOperation;
import app.util.throwing.ThrowingCanceller;

public final class DelegatingDisposable implements ThrowingCanceller {
    public final CancelableOperation delegate;

    public DelegatingDisposable(com.urbanairship.messagecenter.b_2.b_3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }
}
