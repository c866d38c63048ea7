package syteria

/**
 * None of the three callbacks has a default body, so implementers must handle all of them.
 */
interface ScanListener {

  fun onCancel()

  fun onRetry()

  fun onStop()
}
