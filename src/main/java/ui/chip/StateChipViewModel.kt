/*
 * Card item holding a chip's state, optional text and icon, shown with item_state_chip.
 */
package ui.chip

import android.support.v4.media.b_2
import androidx.annotation.DrawableRes
import de.zalnolor.zuhauseplus.R
import state.BubbleState
import ui.cards.BaseCardItem

data class StateChipViewModel(
    val state: BubbleState,
    val text: b_2?,
    @DrawableRes val iconRes: Int?
) : BaseCardItem() {
    override fun getLayoutId() = R.layout.item_state_chip

    /**
     * Any two chip items count as the same item.
     */
    override fun isSameItem(other: Any?) = other is StateChipViewModel
}
