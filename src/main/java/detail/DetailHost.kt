/*
 * Implemented by screens that can show a detail screen described by DetailArgs.
 */
package detail

interface DetailHost {
    fun showDialogFragment(dialogSpec: DetailArgs)
}
