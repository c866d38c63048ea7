package infotile

import java.util.Optional

/**
 * The info tile of the turnus change: each call shows one message.
 */
interface FirstSessionHandler {
    fun showInstallmentChangePaused()
    fun showEnterMeterReadingWithInfo(mdmId: String?)
    fun showEnterMeterReading()
    fun showInstallmentChangeLastChance(customerCenterUrl: Optional<String>)
}
