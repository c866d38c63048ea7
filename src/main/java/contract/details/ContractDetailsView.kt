/*
 * Declares the display operations the presenter drives: section headers, detail, tariff,
 * price-scale and highlight rows, notes, error messages and the two action cards. In the
 * presenter, rows are added before the matching section header call, and a card parameter may be
 * null.
 */
package contract.details

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import app.state3.StateCardMediumViewModel
import app.ui3.ContractSectionItem
import statecard.StateCardLargeViewModel

interface ContractDetailsView {
    fun showLoading()
    fun setContractSection(title: String, text: String?)
    fun addDetailRow(item: ContractSectionItem)
    fun showTariffSection(title: String, text: String?)
    fun addHighlight(text: String?, @ColorRes colorId: Int, @DimenRes paddingTopId: Int)
    fun addTariffRow(item: ContractSectionItem)
    fun showNote(text: String?)
    fun addPriceScaleRow(@DimenRes margin: Int, text: String)
    fun showErrorMessage(text: String)
    fun showContractAction(card: StateCardLargeViewModel?)
    fun showTariffAction(card: StateCardMediumViewModel?)
}
