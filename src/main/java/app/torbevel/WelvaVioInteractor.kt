/*
 * Loads a campaign's conditions for a contract from the repository and turns them into a
 * WelvaVioResult. ResultMapper wraps a success together with the campaign id. Any error becomes an
 * UnknownError value, so subscribers never receive an error signal. Loading runs on the I/O
 * scheduler.
 */
package app.torbevel

import app.campaign.CampaignRepository
import app.campaign.CampaignRepositoryImpl
import app.scheduling.SchedulerProvider
import campaign.ConditionResultSet
import com.bravara.zuhauseplus.model.RepositoryException
import io.reactivex.rxjava3.core.Single

class WelvaVioInteractor(
    repository: CampaignRepositoryImpl,
    private val schedulerProvider: SchedulerProvider,
) {
    /**
     * Held as the interface, and only getCampaignConditions is used from it.
     */
    private val repository: CampaignRepository = repository

    sealed class WelvaVioResult {
        data class Success(
            val welvaVioCampaignId: String,
            val resultSet: ConditionResultSet
        ) : WelvaVioResult()

        object WelvaVioLoading : WelvaVioResult()
        /**
         * displayMessage stays null when the failure is not a RepositoryException.
         */
        data class UnknownError(val displayMessage: String? = null) : WelvaVioResult()
    }

    /**
     * The campaign's conditions for the contract: Success, or UnknownError with the App API's
     * message where it gave one. Results arrive on the main thread.
     */
    fun loadConditions(contractNumber: String, campaignId: String): Single<WelvaVioResult> =
        repository.getCampaignConditions(contractNumber, campaignId)
            .map<WelvaVioResult>(ResultMapper(campaignId))
            .onErrorReturn { error -> WelvaVioResult.UnknownError((error as? RepositoryException)?.displayMessage) }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
}
