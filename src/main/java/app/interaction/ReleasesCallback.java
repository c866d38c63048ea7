/*
 * Adapts the all-releases network reply to a ResultCallback. A network failure goes to the owner's
 * error reporter with the delegate. A null reply is reported as error 1 and fails the delegate
 * with an empty message. Any other reply goes to the delegate as success.
 */
package app.interaction;

import com.quatato.android.infrastructure.server.responses.GetAllReleasesResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;

public final class ReleasesCallback implements NetworkOperationCallback {
    public final ReleaseLoader owner;
    public final ResultCallback delegate;

    public ReleasesCallback(ReleaseLoader session, com.quatato.adminscreens.b_2.a_2 delegate) {
        this.owner = session;
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(NetworkOperationError error) {
        owner.errorReporter.onReleasesFailure(owner.appState.g(),
                error,
                this.delegate);
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast runs before the null check. Null casts fine, but a non-null object of another
        // type throws ClassCastException.
        GetAllReleasesResponse response = (GetAllReleasesResponse) data;
        if (response == null) {
            owner.errorReporter.onError(owner.appState.g(),
                    1,
                    null,
                    null);
            delegate.fail(1, "");
        } else {
            delegate.onSuccess(response);
        }
    }
}
