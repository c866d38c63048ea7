package app.recycler

import com.matbadev.dabirva.ItemViewModel

/**
 * A row of a data-bound list: the row's layout binds it as its view model (variable 16).
 */
abstract class RecyclerItemViewModel : ItemViewModel {

    override fun getBindingId(): Int = 16

    /**
     * Whether [otherItem] stands for the same row, perhaps with other content.
     */
    open fun isSameItem(otherItem: Any): Boolean = this == otherItem
}
