/*
 * Turns the reply to a tracking-point add or edit request into a ResultCallback outcome. It
 * succeeds only when the response and its data section are both present; otherwise it fails with
 * type 1. Network failures go to the session's error reporter together with the callback instead
 * of being failed here.
 */
package app.interaction;

import com.quatato.android.infrastructure.server.responses.AddEditTrackingPointResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;

public final class TrackingPointCallback
                   implements NetworkOperationCallback
{   public final ReleaseLoader session;
    public final ResultCallback callback;

    public TrackingPointCallback( final ReleaseLoader session, final com.quatato.adminscreens.b_2.a_2 releaseRequest )
    {
        this.session = session;
        // The release request argument is stored as the ResultCallback, so its type must implement
        // that interface.
        this.callback = releaseRequest;
    }// TrackingPointCallback()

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
        {
            callback.fail( 1, "Can not load interaction context: an empty response received" );
        }
        else
        {
            if ( response.getData() == null )
                callback.fail( 1, "Data section of the response is empty" );
            else
                callback.onSuccess();
        }
    }// onSuccess()
}// TrackingPointCallback
