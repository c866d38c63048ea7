/*
 * Ties an AsyncTimeout to a socket. When the timeout fires, timedOut closes the socket, which
 * makes I/O blocked on it fail. newTimeoutException reports the failure as a
 * SocketTimeoutException carrying any given cause.
 */
package bytestring

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketAsyncTimeout(
    val socket: Socket,
) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val exception = SocketTimeoutException("timeout")
        if (cause != null) {
            exception.initCause(cause)
        }
        return exception
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // An AssertionError is logged and swallowed only when isIgnorableCloseError accepts
            // it; any other one propagates.
            if (!isIgnorableCloseError(e)) {
                throw e
            }
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}
