/*
 * Callback interface with two parameterless actions that return nothing, left for an implementer
 * to handle.
 */
package app.evdeno

interface GarreNiaClearingCaseListener {

  fun onRetry()

  fun onSecondaryAction()
}
