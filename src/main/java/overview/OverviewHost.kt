/*
 * Asks a host to show an overview screen as a dialog, described by its OverviewArgs.
 */
package overview

interface OverviewHost {
    fun showDialog(dialog: OverviewArgs)
}
