/*
 * Base for feedback actions: execute asks the SurveyView presenter to show the survey named by
 * getFeedbackUrl. It also wires in a FeedbackSentimentListener so the survey outcome reaches
 * feedbackDelegate. Subclasses fix the type and override getFeedbackUrl.
 */
package britetix

import app.britetix.BaseAction
import app.communication.OnlineCommunicationListener
import app.quatato.QuatatoSentimentListener
import app.quatato.QuatatoUserResponseData
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType
import survey2.SurveyView

open class FeedbackAction(
    val presenter: SurveyView,
    val feedbackDelegate: QuatatoSentimentListener,
    briteTixType: BriteTixType
) : BaseAction<BriteTixType>(briteTixType) {
    override fun execute(listener: OnlineCommunicationListener, data: QuatatoUserResponseData): Boolean {
        // getFeedbackUrl runs as an argument, so its presenter call happens before showSurvey.
        presenter.showSurvey(listener, getFeedbackUrl(), FeedbackSentimentListener(data, this))
        return true
    }

    open fun getFeedbackUrl(): String {
        presenter.onStop()
        return "WVdJd1lqQXpPR0l0WWpReU5DMDBOREk1TFdFNE0yWXRPV001WldGaU16VXpabUUz"
    }
}
