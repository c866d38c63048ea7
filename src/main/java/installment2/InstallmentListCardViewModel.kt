/*
 * Card item model that holds contract items and an error flag, shown with the installment list
 * card layout.
 */
package installment2

import app.ui.common.DelegatingItemDecoration

import app.contractitem.ContractItem

import de.zalnolor.zuhauseplus.R

import ui.cards.BaseCardItem

data class InstallmentListCardViewModel(
    val items: List<ContractItem>,
    val hasError: Boolean
) : BaseCardItem() {

    override fun getLayoutId() = R.layout.item_installment_list_card

    /**
     * Ignores items and hasError, so any two instances of this type count as the same item.
     */
    override fun isSameItem(other: Any?) = other is InstallmentListCardViewModel

    val itemDecorations = listOf(
        DelegatingItemDecoration()
    )

    /**
     * Like itemDecorations, this is declared in the body, so equals and hashCode skip it.
     */
    var listener: InstallmentListener? = null

    /**
     * For example, hasError true with an items hash of 7 gives 1*31+7 = 38.
     */
    override fun hashCode(): Int = (if (hasError) 1 else 0) * 31 + items.hashCode()

    override fun toString(): String = "InstallmentListCardViewModel(hasError=$hasError, items=$items)"
}
