package meterreading

import personalmenu.PersonalMenuItem

/** The screen that MeterReadingResultHandler reports a meter reading flow's result to. */
interface MeterReadingView {
    fun navigateToMenuItem(menuItem: PersonalMenuItem)
    fun refreshContracts()
    fun reloadMenu()
    fun showBanner()
    fun showDeletedMeterReadingSuccess()
    fun showOfflineMeterReadingWarning()
}
