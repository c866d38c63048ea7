/*
 * Card item with a state and a text. Two such cards count as having the same content when their
 * texts match, whatever their states.
 */
package app.ui.state

import androidx.annotation.LayoutRes
import de.zalnolor.zuhauseplus.R
import ui.cards.BaseCardItem

internal data class StateCardViewModel(
    val state: Int,
    val text: String
) : BaseCardItem() {

    override fun isSameContent(other: Any?): Boolean =
        if (other !is StateCardViewModel) false
        else text == other.text

    @LayoutRes
    override fun getLayoutId() = R.layout.item_state_card
}
