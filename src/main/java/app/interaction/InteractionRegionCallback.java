/*
 * Handles the reply to loading one named interaction region, as one of several requests that share
 * a counter and a completion flag through one-element arrays. Every reply decrements the counter.
 * The first failure sets the flag and reports, and later replies are then ignored. A found region
 * is cached in the session's regionCache, and the caller's success fires only when no requests
 * remain. A reply with no data instead starts a create request for the interaction through
 * InteractionCreateCallback.
 */
package app.interaction;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.data.Logger;

public final class InteractionRegionCallback
                          implements NetworkOperationCallback
{   public final String interactionName;
    public final ResultCallback callback;
    /**
     * One-element arrays, so all callbacks of the same batch see and change the same counter and
     * flag.
     */
    public final int[]  requestsInProgress;
    public final boolean[] hasCompleted;
    public final ReleaseLoader session;

    public InteractionRegionCallback( final ReleaseLoader session, final int[] requestsInProgress,
                                      final boolean[] hasCompleted, final ResultCallback callback,
                                      final String interactionName )
    {
        this.session = session;
        this.requestsInProgress = requestsInProgress;
        this.hasCompleted = hasCompleted;
        this.callback = callback;
        this.interactionName = interactionName;
    }// InteractionRegionCallback()

    @Override
    public void onFailure( final NetworkOperationError error )
    {
        requestsInProgress[ 0 ]--;
        // The counter is still decremented before this check, so replies after a failure keep it
        // accurate but report nothing.
        if ( hasCompleted[ 0 ] )
            return;

        hasCompleted[ 0 ] = true;
        session.errorReporter.onInteractionLoadFailure( session.appState.g(), error, callback );
    }// onFailure()

    @Override
    public void onSuccess( final Object response_ )
    {
        final InteractionRegionResponse response = ( InteractionRegionResponse )response_;
        requestsInProgress[ 0 ]--;
        if ( !hasCompleted[ 0 ] )
        {
            if ( response == null )
            {
                hasCompleted[ 0 ] = true;
                callback.fail( 1, "Can not load interaction context: an empty response received" );
            }
            else if ( !response.isSuccess() || response.getStatus() != HttpURLConnection.HTTP_OK )
            {
                hasCompleted[ 0 ] = true;

                String errorMessage = response.getMessage();
                if ( errorMessage == null || errorMessage.isEmpty() )
                    errorMessage = "Unknown error";

                Logger.error( "Can not load interaction context: " + errorMessage );

                callback.fail( 1, errorMessage );
            }
            else if ( response.getData() == null )
            {
                // The interaction does not exist yet: create it
                requestsInProgress[ 0 ]++;
                final InteractionCreateCallback createCallback = new InteractionCreateCallback( this );
                final HashMap params = new HashMap<>();

                // Page name from the words of the interaction name, at most 50 characters
                final Matcher matcher = Pattern.compile( "\\w+" ).matcher( interactionName );
                final StringBuilder pageName = new StringBuilder();
                int pageNameLength = 0;
                boolean hasWords = false;
                // Words are joined without separators and cut at 50 characters in total. Example:
                // "Home Screen/Main" gives "HomeScreenMain"; a single 60-letter word keeps its
                // first 50 letters.
                while ( matcher.find() && pageNameLength < 50 )
                {
                    final String word = matcher.group();
                    final int count = Math.min( word.length(), 50 - pageNameLength );
                    pageName.append( word, 0, count );
                    pageNameLength += count;
                    hasWords = true;
                }
                // A name with no word characters at all, such as "--/", gives a page name built
                // from the current time, formatted as HH-mm-ss with the US locale.
                if ( !hasWords )
                {
                    final Calendar now = Calendar.getInstance();
                    pageName.append( String.format( "interactionName_%1$s",
                                     new SimpleDateFormat( "HH-mm-ss", Locale.US ).format( now.getTime() )));
                }
                params.put( "pagename", pageName.toString() );
                params.put( "propositionCompleted", "false" );
                params.put( "verified", "false" );
                // The url is the configured userAgent string with the raw interaction name
                // appended.
                params.put( "url", session.config.userAgent + interactionName );

                Logger.log( Logger.interactionChannel,
                            "Create interaction request sent for interaction: " + interactionName
                            + " with parameters:\n" + params.toString() );
                session.api.createInteractionRegion( params, createCallback );
            }
            else
            {
                session.regionCache.responses.put( interactionName, response );

                // Only the reply that brings the counter to zero reports success; earlier replies
                // just cache their response.
                if ( requestsInProgress[ 0 ] == 0 )
                    callback.onSuccess();
            }
        }
    }// onSuccess()
}// InteractionRegionCallback
