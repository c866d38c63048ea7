/*
 * Sends a campaign reaction through the repository's API and reduces the reply to a
 * ReactionResult: ReactionSent on success, ReactionUnknownError on failure. The request runs on
 * the I/O scheduler, and the result is delivered on the UI scheduler.
 */
package app.torbevel

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

import app.api.ApiResponseConverter
import app.campaign.CampaignRepository
import app.campaign.CampaignRepositoryImpl
import app.scheduling.SchedulerProvider
import campaign.Reaction
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.campaign.CampaignReactionRequest
import com.bravara.zuhauseplus.data.appapi.model.campaign.RemoteReactionType





class CampaignReactionSender(
    repository: CampaignRepositoryImpl,
    private val schedulerProvider: SchedulerProvider
) {
    private val repository: CampaignRepository = repository

    fun sendReaction(contractNumber: String, campaignId: String, reaction: Reaction): Single<ReactionResult> {
        // This cast always succeeds because the field is set from a CampaignRepositoryImpl, and it
        // is needed to reach api.
        val repositoryImpl = repository as CampaignRepositoryImpl
        // A non-numeric id throws here when the method is called, outside the Single, so the error
        // fallback below does not catch it.
        val campaignIdNumber = campaignId.toInt()
        // Each local reaction maps to the remote type of the same name.
        val type = when (reaction) {
            Reaction.NO_REACTION -> RemoteReactionType.NO_REACTION
            Reaction.JOINED -> RemoteReactionType.JOINED
            Reaction.DECLINED -> RemoteReactionType.DECLINED
            Reaction.FINISHED -> RemoteReactionType.FINISHED
        }
        val request = CampaignReactionRequest(campaignIdNumber, contractNumber, type)
        val response = repositoryImpl.api.sendCampaignReaction(request)
        // The response body is dropped; only success or failure of the call is turned into a result.
        val completable = CompletableFromSingle(SingleMap(response, ApiResponseConverter<ApiResponse, ApiResponse>(ApiResponse::class.java)))
        // On completion the result echoes the reaction that was sent, so JOINED gives
        // ReactionSent(JOINED).
        val sent = CompletableToSingle<ReactionResult>(completable, { ReactionResult.ReactionSent(reaction) }, null)
        // Any failure in the request chain becomes an error result with no display message instead
        // of an error signal.
        return SingleOnErrorReturn<ReactionResult>(sent, { ReactionResult.ReactionUnknownError() }, null)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    sealed class ReactionResult {
        data class ReactionSent(val reaction: Reaction) : ReactionResult()
        object ReactionIdle : ReactionResult()
        data class ReactionUnknownError(val displayMessage: String? = null) : ReactionResult()
    }
}
