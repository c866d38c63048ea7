/*
 * Acts on a profiling permission response by request code. 10202 opens the about screen with a
 * positive sentiment, and 10203 opens the magazine with a neutral one. Other codes only report a
 * neutral sentiment. Sentiment goes to the data privacy handler's listener, and only when the
 * response is a profiling permission item.
 */
package app.navigation2

import app.dataprivacy.DataPrivacyHandler
import app.quatato.QuatatoSentimentListener
import app.quatato.QuatatoUserResponseData
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType
import com.bravara.zuhauseplus.data.quatato.model.SentimentType
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel

class ProfilingPermissionUpdateHandler(
    private val requestCode: Int,
    private val viewModel: PersonalDrawerViewModel,
) : (QuatatoUserResponseData?) -> Unit {

    override fun invoke(list: QuatatoUserResponseData?) {
        val dataPrivacyHandler: DataPrivacyHandler = viewModel.dataPrivacyHandlerFactory

        when (requestCode) {
            10202 -> {
                // Navigation comes before the type check, so it happens even for a null or
                // other-type response.
                viewModel.openAboutScreen()
                if (list?.briteTixType == BriteTixType.PROFILING_PERMISSION) {
                    (dataPrivacyHandler.sentimentListener as QuatatoSentimentListener).handleSentiment(
                        list,
                        SentimentType.POSITIVE
                    )
                }
            }
            10203 -> {
                viewModel.openMagazine()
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
