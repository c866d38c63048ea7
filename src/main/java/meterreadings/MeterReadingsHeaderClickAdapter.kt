/*
 * Click callback that passes a tapped header item to the presenter's onClickHeader.
 */
package meterreadings

import app.meter.items.HeaderItem

internal class MeterReadingsHeaderClickAdapter(private val presenter: MeterReadingsPresenter) : Function1<HeaderItem, Unit> {
    override fun invoke(item: HeaderItem) {
        presenter.onClickHeader(item)
    }
}
