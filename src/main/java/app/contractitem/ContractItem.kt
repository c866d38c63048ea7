package app.contractitem

import com.matbadev.dabirva.ItemViewModel
import de.zalnolor.incontrol.BR

/**
 * An item of the card and row lists (the Dabirva adapter): it names its layout (getLayoutId) and
 * is bound into that layout's view model variable.
 */
interface ContractItem : ItemViewModel {
    /** Whether other stands for the same entry, so a new list can keep its row. */
    fun isSameItem(other: Any?): Boolean = this == other

    fun isSameContent(other: Any?): Boolean = this == other

    /** Frees what the item holds when its list is dropped. */
    fun release()

    override fun getBindingId(): Int = BR.viewModel
}
