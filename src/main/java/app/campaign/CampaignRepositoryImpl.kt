package app.campaign

import app.api.ApiService

/**
 * Repository implementation for campaign [CampaignRepository]
 */
class CampaignRepositoryImpl(
    val inControlRepository: ApiService
) : CampaignRepository
