/*
 * Feedback action for the meter-reading form type; it keeps FeedbackAction's flow and supplies its
 * own survey string.
 */
package britetix

import app.quatato.QuatatoSentimentListener
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType
import survey2.SurveyView

class MeterReadingFeedbackAction(
    presenter: SurveyView,
    feedbackDelegate: QuatatoSentimentListener,
) : FeedbackAction(presenter, feedbackDelegate, BriteTixType.KWHAPP_NPS_FEEDBACK_FORM_METER_READING) {

    /**
     * This runs before showSurvey; this override calls onStart on the presenter rather than
     * onStop.
     */
    override fun getFeedbackUrl(): String {
        presenter.onStart()
        return "WTNSc2RjUWEzcG9RM3l0QTBGSmM4V3dTTWhDdkg2RkZZNVovbVFQNkVaST0="
    }
}
