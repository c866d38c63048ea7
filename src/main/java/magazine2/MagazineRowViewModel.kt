package magazine2

import de.zalnolor.zuhauseplus.R
import java.time.Instant
import ui.cards.BaseCardItem

data class MagazineRowViewModel(
    val messageId: String,
    val title: String?,
    val sentAt: Instant?,
    val isRead: Boolean?,
    val icon: String?,
    val messageBodyUrl: String,
) : BaseCardItem() {

    /**
     * Declared outside the constructor, so it is not part of equals, hashCode or copy.
     */
    var listener: MagazineSelectionListener? = null

    override fun getLayoutId(): Int = R.layout.item_magazine_row

    /**
     * Matching is by messageId, so rows with equal titles, or both titles null, stay separate
     * items.
     */
    override fun isSameItem(otherItem: Any?) = otherItem is MagazineRowViewModel && messageId == otherItem.messageId
}
