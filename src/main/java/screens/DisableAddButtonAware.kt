package screens

/**
 * A drawer screen with an add button that the drawer can switch off while help is shown.
 */
interface DisableAddButtonAware {
    fun disableAddButton()
}
