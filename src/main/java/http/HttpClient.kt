/*
 * Sends a SessionHolder-described request to a URL, returning a ServerResponse2.
 */
package http

import session.SessionHolder
import java.io.IOException

interface HttpClient {

    @Throws(IOException::class)
    fun execute2(url: String, options: SessionHolder): ServerResponse2
}
