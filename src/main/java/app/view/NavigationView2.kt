/*
 * View contract of navigation-style UI commands, each taking no parameters and returning nothing.
 */
package app.view

interface NavigationView2 {
  fun showNext()

  fun showPrevious()

  fun close()

  fun showDialog()

  fun refresh()

  fun clearInput()
}
