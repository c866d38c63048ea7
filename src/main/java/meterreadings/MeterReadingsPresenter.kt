/*
 * Screen callbacks for the meter readings list: lifecycle hooks, plus clicks on edit icons and
 * headers.
 */
package meterreadings

import app.meter.items.HeaderItem
import app.meter.items.MeterReadingItem

interface MeterReadingsPresenter {

    fun onResume()

    fun onClickEditIcon(meterReading: MeterReadingItem)

    fun onDestroyView()

    fun onClickHeader(headerItem: HeaderItem)
}
