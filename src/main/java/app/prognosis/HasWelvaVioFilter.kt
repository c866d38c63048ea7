/*
 * Predicate telling whether a meter reading's active campaigns include the 2022 gas bonus.
 */
package app.prognosis

import app.meter.MeterReading
import campaign.CampaignType

object HasWelvaVioFilter : Function1<MeterReading, Boolean> {

    override fun invoke(meterReading: MeterReading) =
        meterReading.activeCampaigns.contains(CampaignType.GAS_BONUS_2022)
}
