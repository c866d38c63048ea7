package fragmentlistener

/**
 * A screen that holds the add meter reading button and can switch it off.
 */
interface FragmentListener {
    fun disableAddButton()
}
