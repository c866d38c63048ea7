package app.interaction;

/**** Generic template for callback ****/
public interface ResultCallback<T>
{
    void onSuccess( T item );

    void onSuccess();

    /**
     * In this package errorType is 1 for local failures and the HTTP status for failures from the
     * server.
     */
    void fail( int errorType, String errorMessage );
}// interface ResultCallback<T>
