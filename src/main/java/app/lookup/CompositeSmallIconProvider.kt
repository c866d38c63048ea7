/*
 * Combines count providers; every one is queried, and the first non-null count in order wins.
 */
package app.lookup

import android.content.Context

class CompositeSmallIconProvider(@JvmField vararg val providers: ContextCountProvider) :
    ContextCountProvider {
    override fun resolveCount(context: Context): Int? =
        providers.mapNotNull { it.resolveCount(context) }.firstOrNull()
}
