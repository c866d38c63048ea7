package app.lookup

import android.content.Context

/**
 * Asks every provider in order and returns the first non-null result.
 */
class CompositeIconProvider(@JvmField vararg val providers: ContextIdProvider) : ContextIdProvider {
    /**
     * mapNotNull queries every provider, even after one has returned a non-null id.
     */
    override fun resolveId(context: Context): Int? =
        providers.mapNotNull { it.resolveId(context) }.firstOrNull()
}
