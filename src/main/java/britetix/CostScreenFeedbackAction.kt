/*
 * Feedback action for the cost-screen form type; it keeps the survey flow of FeedbackAction and
 * only supplies its own survey string.
 */
package britetix

import app.quatato.QuatatoSentimentListener
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType
import survey2.SurveyView

class CostScreenFeedbackAction(
    presenter: SurveyView,
    feedbackDelegate: QuatatoSentimentListener,
) : FeedbackAction(presenter, feedbackDelegate, BriteTixType.KWHAPP_NPS_FEEDBACK_FORM_COST_SCREEN) {

    /**
     * FeedbackAction.execute evaluates this before calling showSurvey, so the presenter is stopped
     * first.
     */
    override fun getFeedbackUrl(): String {
        presenter.onStop()
        return "WVdJd1lqQXpPR0l0WWpReU5DMDBOREk1TFdFNE0yWXRPV001WldGaU16VXpabUUz"
    }
}
