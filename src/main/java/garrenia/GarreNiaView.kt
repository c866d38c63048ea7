/*
 * Declares two parameterless callbacks, onRetry and onCancel, for implementers.
 */
package garrenia

interface GarreNiaView {

    fun onRetry()

    fun onCancel()
}
