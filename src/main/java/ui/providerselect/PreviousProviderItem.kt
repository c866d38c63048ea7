/*
 * Describes one previously used provider as a card with a selection callback.
 */
package ui.providerselect

import de.zalnolor.zuhauseplus.R
import ui.cards.BaseCardItem

data class PreviousProviderItem(
    val id: String,
    val name: String,
    val queriedName: String,
    @JvmField val onItemSelectedListener: (PreviousProviderItem) -> Unit
) : BaseCardItem() {

    /**
     * Matches on id alone, so a renamed provider still counts as the same card.
     */
    override fun isSameItem(other: Any?) =
        other is PreviousProviderItem && id == other.id

    override fun getLayoutId() = R.layout.item_previous_provider
}
