package app.directdebit

import de.zalnolor.zuhauseplus.R
import ui.cards.BaseCardItem

data class DirectDebitCardViewModel(val iban: String?, val bankName: String?) : BaseCardItem() {
    override val layoutId = R.layout.item_direct_debit_card
    /**
     * Any two instances count as the same item, whatever their IBAN or bank name.
     */
    override fun isSameItem(other: Any?): Boolean {
        return other is DirectDebitCardViewModel
    }

    /**
     * This is declared in the body, so it is left out of equals, hashCode and copy.
     */
    var clickListener: DirectDebitCardClickListener? = null
}
