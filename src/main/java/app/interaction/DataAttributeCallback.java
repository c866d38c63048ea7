/*
 * Handles the reply to a request that creates a data attribute on the design-time API. A conflict
 * (HTTP 409) renames the request with a numbered suffix and resends it with a new callback whose
 * attempt is one higher. Any other failure fails the callback and reports it. Success copies the
 * server's id and name into the attribute and passes it to the session's onAttributeCreated.
 */
package app.interaction;

import com.quatato.android.infrastructure.server.requests.AddNewDataAttributeRequest;
import com.quatato.android.infrastructure.server.responses.AddNewDataAttributeResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.connectivity.OneDesignTimeApi;

import java.net.HttpURLConnection;

public final class DataAttributeCallback
                         implements NetworkOperationCallback
{   public final ResultCallback callback;
    public final com.quatato.adminscreens.a_2 attribute;
    /**
     * Number appended to the name on the next conflict; the first callback gets its value from the
     * caller.
     */
    public final int attempt;
    public final AddNewDataAttributeRequest req;
    public final ReleaseLoader session;

    public DataAttributeCallback( final ReleaseLoader session, final com.quatato.adminscreens.a_2 attribute,
                                  final ResultCallback callback, final AddNewDataAttributeRequest req,
                                  final int attempt )
    {
        this.session = session;
        this.attribute = attribute;
        this.callback = callback;
        this.req = req;
        this.attempt = attempt;
    }// DataAttributeCallback()

    @Override
    public void onFailure( final NetworkOperationError error )
    {
        if ( error.getHttpStatusCode() == HttpURLConnection.HTTP_CONFLICT )
        {
            // name already taken: retry with a numbered name
            req.setName( attribute.u + " - " + attempt );
            final OneDesignTimeApi api = session.api;
            // With a null api the conflict ends here and callback is failed.
            if ( api != null )
            {
                final DataAttributeCallback retryCallback =
                        new DataAttributeCallback( session, attribute, callback, req, attempt + 1 );
                api.createNewDataAttribute( req, attribute.g, retryCallback );
            }
            else
            {
                callback.fail( error.getHttpStatusCode(), error.getMessage() );
            }
        }
        else
        {
            callback.fail( error.getHttpStatusCode(), error.getMessage() );
            // Only non-conflict failures reach the error reporter; a conflict with no api fails
            // the callback without a report.
            session.errorReporter.onRequestFailure( session.appState.g(), error, callback );
        }
    }// onFailure()

    @Override
    public void onSuccess( final Object response_ )
    {
        final AddNewDataAttributeResponse resp = ( AddNewDataAttributeResponse )response_;

        attribute.c( resp.getData().getId() );
        attribute.e = resp.getData().getName();

        session.onAttributeCreated( attribute, callback );
    }// onSuccess()
}// DataAttributeCallback
