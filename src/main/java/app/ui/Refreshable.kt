/*
 * Something that can reload its content when asked to.
 */
package app.ui

interface Refreshable {
    fun refresh()
}
