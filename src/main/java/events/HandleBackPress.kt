/*
 * Internal Event carrying one tag string, with data-class value equality on it.
 */
package events

internal data class HandleBackPress(
  val topFragmentTag: String,
) : Event()
