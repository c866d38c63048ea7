/*
 * A card item holding an optional terminatedAt month; any two such items count as the same item.
 */
package ixnetor

import de.zalnolor.zuhauseplus.R
import java.time.YearMonth
import ui.cards.BaseCardItem

data class IxneTorCardViewModel(val terminatedAt: YearMonth?) : BaseCardItem() {

    override fun isSameItem(other: Any?): Boolean = other is IxneTorCardViewModel

    override fun getLayoutId(): Int = R.layout.item_contract_terminated_card

}
