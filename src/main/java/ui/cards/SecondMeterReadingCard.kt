/*
 * Data-free card for the second-meter-reading layout; all its instances compare equal.
 */
package ui.cards

import de.zalnolor.zuhauseplus.R

class SecondMeterReadingCard : ClassEqualityCardItem() {
    override fun getLayoutId(): Int = R.layout.item_add_second_meter_reading_card
}
