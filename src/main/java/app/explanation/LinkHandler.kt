package app.explanation

/**
 * Receives the tap on the link of the invoice explanation card.
 */
interface LinkHandler {
    fun onLinkClicked()
}
