/*
 * Callback interface that is told the new index whenever it changes.
 */
package app.ui.common

public interface IndexListener {

    public fun onIndexChanged(index: Int)
}
