/*
 * Receives clicks on a contract card together with its view model.
 */
package elvavik

interface ElvaVikClickListener {
    fun onElvaVikClicked(elvaVik: ElvaVikViewModel)
}
