/*
 * Pairs user data with the meter readings loaded for it.
 */
package billing.usage

import app.meter.ReadingInfo
import customer.model.UserData

data class UserDataAndMeterReadings(
    val userData: UserData,
    val meterReadings: List<ReadingInfo>,
)
