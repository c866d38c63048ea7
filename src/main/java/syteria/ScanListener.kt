package syteria

/**
 * None of the three callbacks has a default body, so implementers must handle all of them.
 */
interface ScanListener {

  fun onCancel()

  /**
   * The camera may be used: the scan starts.
   */
  fun onStartScan()

  fun onRetry()

  fun onStop()
}
