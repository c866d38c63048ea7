/*
 * A presenter that only keeps a reference to the view it drives and has no behaviour of its own.
 */
package app.ui3

class ViewPresenter(val view: ViewContract)
