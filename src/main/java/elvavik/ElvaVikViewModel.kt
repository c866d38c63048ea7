/*
 * Card item for a contract list, bound to the contract card layout.
 */
package elvavik

import androidx.annotation.LayoutRes
import contracts.ContractTypeValue
import de.zalnolor.zuhauseplus.R
import ui.cards.BaseCardItem

data class ElvaVikViewModel(
    val contractNumber: String,
    val contractType: ContractTypeValue,
    val state: Int,
    val productName: String,
    val isSelected: Boolean,
    val clickable: Boolean,
    val clickIndicatorVisible: Boolean,
    val compactLayout: Boolean
) : BaseCardItem() {

    @LayoutRes
    override fun getLayoutId() = R.layout.item_contract_card

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts with no
     * listener.
     */
    var listener: ElvaVikClickListener? = null

    /**
     * Identity rests on the contract number alone, while data-class equality still compares every
     * constructor field.
     */
    override fun isSameItem(other: Any?): Boolean {
        return other is ElvaVikViewModel && contractNumber == other.contractNumber
    }
}
