/*
 * Handles replies the same way as TrackingPointCallback. A reply succeeds only with a non-null
 * response and data section. A null response fails with type 1 and the message "Null response",
 * and network failures are passed with the callback to the session's error reporter.
 */
package app.interaction;

import com.quatato.android.infrastructure.server.responses.AddEditTrackingPointResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;

public final class TrackingPointResponseCallback
                   implements NetworkOperationCallback
{   public final ReleaseLoader session;
    public final ResultCallback callback;

    public TrackingPointResponseCallback( final ReleaseLoader session, final com.quatato.adminscreens.b_2.a_2 releaseRequest )
    {
        this.session = session;
        // The stored release request doubles as the ResultCallback that the success, null-response
        // and empty-data outcomes reach directly.
        this.callback = releaseRequest;
    }// TrackingPointResponseCallback()

    @Override
    public void onFailure( final NetworkOperationError error )
    {
        session.errorReporter.onRequestFailure( session.appState.g(), error, callback );
    }// onFailure()

    @Override
    public void onSuccess( final Object response_ )
    {
        final AddEditTrackingPointResponse response = ( AddEditTrackingPointResponse )response_;
        if ( response == null )
            callback.fail( 1, "Null response" );
        else
        {
            if ( response.getData() == null )
                callback.fail( 1, "Data section of the response is empty" );
            else
                callback.onSuccess();
        }
    }// onSuccess()
}// TrackingPointResponseCallback
