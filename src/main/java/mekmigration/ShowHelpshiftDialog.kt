package mekmigration

/**
 * A help message waits for the user: the fragment asks whether to open the conversation or the
 * FAQ and runs the chosen one.
 */
class ShowHelpshiftDialog(
    private val conversation: () -> Unit,
    private val faq: () -> Unit
) : MekMigrateEvent() {

    fun openConversation() = conversation()

    fun openFAQ() = faq()
}
