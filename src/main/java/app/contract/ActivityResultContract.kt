/*
 * Contract that turns an input into the Intent to launch and turns a result code plus data Intent
 * into a typed output.
 */
package app.contract

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * A non-null SyncResult gives the output at once, so no Intent has to be launched; this
     * default always returns null, so the launch always goes ahead.
     */
    open fun getSynchronousResult(context: ComponentActivity, input: I): SyncResult<O>? {
        return null
    }

    class SyncResult<T>(
        val value: T,
    )
}
