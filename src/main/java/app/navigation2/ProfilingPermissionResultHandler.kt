/*
 * Routes the response to the profiling permission prompt by request code, using the data privacy
 * handler for tracking and sentiment. 10001 logs the more-info tap and passes the response to
 * onProfilingMoreInfo. 10002 logs the not-now tap. Both 10002 and every other code report a
 * neutral sentiment, but only for a profiling permission item.
 */
package app.navigation2

import app.dataprivacy.DataPrivacyHandler
import app.quatato.QuatatoSentimentListener
import app.quatato.QuatatoUserResponseData
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType
import com.bravara.zuhauseplus.data.quatato.model.SentimentType
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel

class ProfilingPermissionResultHandler(
    private val requestCode: Int,
    private val viewModel: PersonalDrawerViewModel,
) : (QuatatoUserResponseData?) -> Unit {

    override fun invoke(list: QuatatoUserResponseData?) {
        val dataPrivacyHandler: DataPrivacyHandler = viewModel.dataPrivacyHandlerFactory

        when (requestCode) {
            10001 -> {
                (dataPrivacyHandler.tracker as TrackingController).logEventWithValue(TrackingEvent.PROFILING_PERMISSION_MORE_INFO_TAP, null)
                // The response is passed on even when null; only the other branches check its
                // type.
                viewModel.onProfilingMoreInfo(list)
            }
            10002 -> {
                (dataPrivacyHandler.tracker as TrackingController).logEventWithValue(TrackingEvent.PROFILING_PERMISSION_NOT_NOW_TAP, null)
                // A null response fails this check, so only the tap is tracked.
                if (list?.briteTixType == BriteTixType.PROFILING_PERMISSION) {
                    (dataPrivacyHandler.sentimentListener as QuatatoSentimentListener).handleSentiment(
                        list,
                        SentimentType.NEUTRAL
                    )
                }
            }
            else -> {
                if (list?.briteTixType == BriteTixType.PROFILING_PERMISSION) {
                    (dataPrivacyHandler.sentimentListener as QuatatoSentimentListener).handleSentiment(
                        list,
                        SentimentType.NEUTRAL
                    )
                }
            }
        }
    }
}
