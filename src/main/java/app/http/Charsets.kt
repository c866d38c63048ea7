/*
 * Exposes Kotlin's UTF-8 charset through a JVM static field.
 */
package app.http

import java.nio.charset.Charset

object Charsets {
    @JvmField
    val UTF_8: Charset = kotlin.text.Charsets.UTF_8
}
