/*
 * Declares a destination that takes bytes from a Buffer and can be flushed and closed under a
 * Timeout. Each I/O method may throw IOException.
 */
package bytestring

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface Sink : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    @Throws(IOException::class)
    override fun close()

    fun timeout(): Timeout
}
