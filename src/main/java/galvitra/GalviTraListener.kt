package galvitra

/**
 * Receives a tap on the contract picker button.
 */
interface GalviTraListener {
    fun onPickerAction()
}
