/*
 * Data-free card for the first-meter-reading layout; all its instances compare equal.
 */
package ui.cards

import de.zalnolor.zuhauseplus.R

class FirstMeterReadingCard : ClassEqualityCardItem() {
    override fun getLayoutId(): Int = R.layout.item_add_first_meter_reading_card
}
