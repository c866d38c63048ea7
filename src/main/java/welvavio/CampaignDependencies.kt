package welvavio

import app.campaign.CampaignRepository
import app.scheduling.SchedulerProvider

/**
 * What the dashboard's gas bonus lookup needs: the campaigns of the App API and the schedulers the
 * lookup runs and is observed on.
 */
class CampaignDependencies(
    val campaignRepository: CampaignRepository,
    val schedulerProvider: SchedulerProvider
)
