package app.torbevel

import app.campaign.CampaignRepository
import app.campaign.CampaignRepositoryImpl
import app.scheduling.SchedulerProvider
import campaign.ConditionResultSet

internal class WelvaVioInteractor(
    repository: CampaignRepositoryImpl,
    private val schedulerProvider: SchedulerProvider,
) {
    private val repository: CampaignRepository = repository

    /**
     * Success pairs the campaign id with its condition results; UnknownError's message is null
     * unless one is given.
     */
    sealed class WelvaVioResult {
        data class Success(
            val welvaVioCampaignId: String,
            val resultSet: ConditionResultSet
        ) : WelvaVioResult()

        object WelvaVioLoading : WelvaVioResult()
        data class UnknownError(val displayMessage: String? = null) : WelvaVioResult()
    }
}
