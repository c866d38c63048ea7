/*
 * Shows the paperless offer for a contract number, with its BriteTix action, and then a
 * confirmation.
 */
package paperless

import britetix.BriteTix

interface PaperlessView {
    fun showPaperlessDialog(contractNumber: String, next_best_action: BriteTix)
    fun showPaperlessConfirmation(contractNumber: String)
}
