/*
 * Turns the survey's two outcomes into sentiments for the parent action's feedbackDelegate.
 * Cancelling reports NEUTRAL and submitting reports POSITIVE, each with the stored response data.
 */
package britetix

import app.quatato.QuatatoUserResponseData
import com.bravara.zuhauseplus.data.quatato.model.SentimentType
import survey2.SurveyView.SurveyListener

internal class FeedbackSentimentListener(
    private val context: QuatatoUserResponseData?,
    private val parentAction: FeedbackAction
) : SurveyListener {
    override fun onCancelled() {
        // With a null context, neither callback reports anything.
        context?.let { ctx -> parentAction.feedbackDelegate.handleSentiment(ctx, SentimentType.NEUTRAL) }
    }

    override fun onSubmitted() {
        context?.let { ctx -> parentAction.feedbackDelegate.handleSentiment(ctx, SentimentType.POSITIVE) }
    }
}
