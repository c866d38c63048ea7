/*
 * Combines a ByteBuffer file encoder, a mode-driven preference update and identity-formatting
 * helpers that other toString methods use.
 */
package coroutines

import android.util.Log
import app.preferences.SharedPreferenceStore
import encoding.EncodeOptions
import encoding.FileEncoder
import buffers.ByteBufferUtil
import internals.DispatchedContinuation
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation

class Logger(val mode: Int) : FileEncoder<ByteBuffer> {
    /**
     * Returns true after the buffer is written. An IOException returns false instead of
     * propagating.
     */
    override fun encode(data: ByteBuffer, file: File, options: EncodeOptions): Boolean {
        try {
            ByteBufferUtil.write(data, file)
            return true
        } catch (e: IOException) {
            Log.isLoggable("ByteBufferEncoder", 3)

            return false
        }
    }

    fun applyStoreFlags(store: SharedPreferenceStore) {
        // Mode 5 saves one boolean flag. Any other mode, such as 0 or 4, clears a different module
        // instead.
        when (mode) {
            5 -> {
                store.saveBoolean("de.zalnolor.incontrol.device", null, "show_multi_contracts_tutorial")
                return
            }
            else -> {
                store.clearModule("de.zalnolor.incontrol.friends_onboarding")
                return
            }
        }
    }

    companion object {
        /**
         * Formats the identity hash in hex, for example 1b6d3586, whether or not hashCode is
         * overridden.
         */
        fun identityHex(o: Any): String = Integer.toHexString(System.identityHashCode(o))

        /**
         * A DispatchedContinuation prints through its own toString. Other continuations get the
         * identity suffix, and if their toString throws, the class name is used instead.
         */
        fun describe(continuation: Continuation<*>) = when (continuation) {
            is DispatchedContinuation<*> -> continuation.toString()
            else -> runCatching { "${continuation}@${identityHex(continuation)}" }.getOrElse { error -> continuation.javaClass.name + '@'.toString() + identityHex(continuation) }
        }
    }
}
