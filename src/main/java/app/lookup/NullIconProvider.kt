package app.lookup

import android.content.Context

/**
 * [ContextIdProvider] that always returns `null`. Used as the first provider on API level 26,
 * before [ThrowingIconProvider].
 */
object NullIconProvider : ContextIdProvider {
    /**
     * Returns null without touching the context, so the composite moves on.
     */
    override fun resolveId(context: Context): Int? = null
}
