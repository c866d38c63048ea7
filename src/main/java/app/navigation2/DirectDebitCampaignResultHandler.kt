/*
 * Handles a response to the direct debit campaign according to the request code it was built with.
 * In both branches a neutral sentiment is reported, but only when the response is a direct debit
 * campaign item. Request code 10001 also logs the set-bank-account tap and then calls
 * observeFirstContract.
 */
package app.navigation2

import app.directdebit.PermissionRequester
import app.quatato.QuatatoSentimentListener
import app.quatato.QuatatoUserResponseData
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType
import com.bravara.zuhauseplus.data.quatato.model.SentimentType
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel

class DirectDebitCampaignResultHandler(
    private val requestCode: Int,
    private val viewModel: PersonalDrawerViewModel,
) : (QuatatoUserResponseData?) -> Unit {

    override fun invoke(list: QuatatoUserResponseData?) {
        // The casts below throw ClassCastException if the requester's listener or tracker is of
        // another type.
        val p: PermissionRequester = viewModel.permissionRequester

        when (requestCode) {
            10001 -> {
                // A null response fails this check, so no sentiment is sent, but the tap is still
                // logged.
                if (list?.briteTixType == BriteTixType.DIRECT_DEBIT_CAMPAIGN) {
                    (p.sentimentListener as QuatatoSentimentListener).handleSentiment(
                        list,
                        SentimentType.NEUTRAL
                    )
                }
                (p.tracker as TrackingController).logEventWithValue(TrackingEvent.DIRECT_DEBIT_TEASER_SET_BANK_ACCOUNT_TAP, null)
                viewModel.observeFirstContract()
            }
            else -> {
                if (list?.briteTixType == BriteTixType.DIRECT_DEBIT_CAMPAIGN) {
                    (p.sentimentListener as QuatatoSentimentListener).handleSentiment(
                        list,
                        SentimentType.NEUTRAL
                    )
                }
            }
        }
    }
}
