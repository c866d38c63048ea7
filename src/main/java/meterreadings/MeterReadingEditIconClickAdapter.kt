/*
 * Click callback that passes a tapped reading item straight to the presenter's onClickEditIcon.
 */
package meterreadings

import app.meter.items.MeterReadingItem

internal class MeterReadingEditIconClickAdapter(private val presenter: MeterReadingsPresenter) : Function1<MeterReadingItem, Unit> {
    override fun invoke(item: MeterReadingItem) {
        presenter.onClickEditIcon(item)
    }
}
