/*
 * Feedback action for the installment-check form type; it keeps FeedbackAction's flow and supplies
 * its own survey string.
 */
package britetix

import app.quatato.QuatatoSentimentListener
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType
import survey2.SurveyView

class InstallmentCheckFeedbackAction(
    presenter: SurveyView,
    feedbackDelegate: QuatatoSentimentListener,
) : FeedbackAction(presenter, feedbackDelegate, BriteTixType.KWHAPP_NPS_FEEDBACK_FORM_INSTALLMENT_CHECK) {

    /**
     * This runs before showSurvey; this override calls onDestroy on the presenter rather than
     * onStop.
     */
    override fun getFeedbackUrl(): String {
        presenter.onDestroy()
        return "WWhiN2RiZS9EZi9weEZNcGZVZ2NxdWxya0tOa0REaUpMSXhzQnhEdGpPYz0="
    }
}
