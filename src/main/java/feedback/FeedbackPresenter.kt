package feedback

/**
 * What the screens with the help-support menu item (AppHelpSupportItemActivity) tell about the
 * in-app conversation: the item was chosen, and the count of unread messages is wanted again.
 */
interface FeedbackPresenter {
    fun onHelpshiftSelected()

    fun refreshMessageCount()
}
