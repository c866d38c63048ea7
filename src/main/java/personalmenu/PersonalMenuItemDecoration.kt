/*
 * Sets the bottom offset of each menu row in a RecyclerView that uses a linear layout and a
 * ContractItemAdapter. The last row gets bottom padding. A row followed by a row with a different
 * group key gets group spacing, and every other row gets zero.
 */
package personalmenu

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.zalnolor.zuhauseplus.R
import com.matbadev.dabirva.ItemViewModel as ContractItem
import com.matbadev.dabirva.Dabirva as ContractItemAdapter

internal class PersonalMenuItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager !is LinearLayoutManager) return
        val adapter = parent.adapter ?: return
        // Any other adapter throws IllegalStateException, since group keys come from this
        // adapter's items.
        check(adapter is ContractItemAdapter) { "Required an instance of Dabirva but was $adapter" }

        val items: List<ContractItem> = adapter.items
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return

        // Extra spacing after the last item and between groups
        when {
            pos == items.lastIndex ->
                outRect.bottom = view.context.resources.getDimensionPixelSize(R.dimen.personal_menu_items_padding_bottom)
            // Example: for group keys A, A, B, B, row 0 gets zero, row 1 gets group spacing, and
            // row 3 gets bottom padding.
            items.getOrNull(pos + 1)?.let { nextItem -> items[pos].groupKey() != nextItem.groupKey() } ?: true ->
                outRect.bottom = view.context.resources.getDimensionPixelSize(R.dimen.personal_menu_items_group_spacing)
            else ->
                outRect.bottom = 0
        }
    }
}
