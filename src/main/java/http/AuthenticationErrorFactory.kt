package http

import com.auth0.android.authentication.AuthenticationException
import java.io.IOException
import java.io.InputStreamReader

/**
 * Interface to build [AuthenticationException]s for different scenarios.
 */
interface AuthenticationErrorFactory<T> {

    /**
     * Creates an exception from the server output.
     *
     * @param reader the reader to access the error information.
     * @return the created exception.
     */
    @Throws(IOException::class)
    fun fromReader(
        reader: InputStreamReader
    ): AuthenticationException

    /**
     * Creates an exception from the error code and an object containing further information.
     *
     * @param errorCode an error identifier coming from the server
     * @param values an object containing more information of the error.
     * @return the created exception.
     */
    fun fromErrorCode(
        errorCode: String?,
        values: Map<*,*>?
    ): AuthenticationException

    /**
     * Creates an exception from an exception thrown while performing a request.
     *
     * @param exception the exception that occurred.
     * @return the created exception.
     */
    fun fromException(exception: Exception): AuthenticationException
}
