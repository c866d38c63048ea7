/*
 * View contract of parameterless commands for showing or hiding progress, showing content, and
 * disposing.
 */
package app.view

interface ProgressView {
  fun showProgress()

  fun hideProgress()

  fun showContent()

  fun dispose()
}
