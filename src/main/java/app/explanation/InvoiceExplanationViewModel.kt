package app.explanation

/**
 * The invoice explanation card: a text with a link that goes to [linkHandler].
 */
class InvoiceExplanationViewModel {
    @JvmField
    var linkHandler: LinkHandler? = null
}
