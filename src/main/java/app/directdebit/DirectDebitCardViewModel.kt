/*
 * Card item for a direct debit account: isSameItem matches any other DirectDebitCardItem, and
 * clickListener, declared outside the constructor, stays out of equals and hashCode.
 */
package app.directdebit

import de.zalnolor.zuhauseplus.R
import ui.cards.BaseCardItem

data class DirectDebitCardItem(@JvmField val iban: String?, @JvmField val bankName: String?) : BaseCardItem() {
    override fun getLayoutId() = R.layout.item_direct_debit_card
    override fun isSameItem(other: Any?): Boolean {
        return other is DirectDebitCardItem
    }

    @JvmField var clickListener: DirectDebitCardClickListener? = null
}
