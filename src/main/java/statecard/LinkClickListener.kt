/*
 * Single-method callback receiving the target of a clicked link.
 */
package statecard

fun interface LinkClickListener {
    fun onLinkClick(target: String)
}
