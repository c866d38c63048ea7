/*
 * A callback that receives the target string of a clicked link.
 */
package app.state3

interface LinkTargetListener {
    fun onLinkClick(target: String)
}
