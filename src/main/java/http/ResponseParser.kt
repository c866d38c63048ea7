package http

import java.io.IOException
import java.io.InputStreamReader

/**
 * Interface to parse server responses into objects.
 */
interface ResponseParser<T> {

    /**
     * Returns an object built from the data present in the response.
     *
     * @param reader the response Reader
     * @return the parsed result
     */
    @Throws(IOException::class)
    fun parse(reader: InputStreamReader): T
}
