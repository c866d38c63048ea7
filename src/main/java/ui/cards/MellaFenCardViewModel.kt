/*
 * Model for a counter record card. Cards with the same obisCode count as the same item even when
 * value, editable or other fields differ.
 */
package ui.cards

import app.meter.TariffType
import de.zalnolor.zuhauseplus.R

data class MellaFenCardViewModel(
    val intDigits: Int,
    val counterComponentType: TariffType,
    val obisCode: String,
    val value: Int,
    val editable: Boolean,
    val parent: MellaFenListener
) : BaseCardItem() {
    override fun isSameItem(other: Any?): Boolean =
        other is MellaFenCardViewModel && obisCode == other.obisCode

    override fun getLayoutId(): Int = R.layout.item_counter_record_card
}
