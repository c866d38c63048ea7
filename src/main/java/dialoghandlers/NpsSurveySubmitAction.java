/*
 * Turns a submitted survey into the result of the hosting dialog activity. The constructor keeps
 * the ids and the success message. onSubmit packs them with the answers into an Intent, sets that
 * Intent as the result, and then closes the activity.
 */
package dialoghandlers;

import android.content.Intent;

import de.zalnolor.incontrol.common.dialog.NpsSurveyDialog;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

/**
 * Answers the NPS survey dialog (type 18): the scores and the comment go back to the caller with
 * the survey's ids and success message under result code 10201, and the dialog closes.
 */
public final class NpsSurveySubmitAction implements NpsSurveyDialog.Callback {
    public static final int RESULT_SUBMITTED = 10201;

    public final TransparentDialogActivity activity;
    public final String surveyId;
    public final String additionalQuestionId;
    public final String successMessage;

    public NpsSurveySubmitAction(TransparentDialogActivity activity, String surveyId, String additionalQuestionId, String successMessage) {
        this.activity = activity;
        this.surveyId = surveyId;
        this.additionalQuestionId = additionalQuestionId;
        this.successMessage = successMessage;
    }

    @Override
    public void onSubmit(String netPromoterScore, String customerSatisfactionScore, String comment) {
        // Each value goes under its own key.result.* key, and the caller reads it back by that
        // exact string. Null ids, scores or comment are stored as null extras.
        Intent intent = new Intent();
        intent.putExtra("key.result.surveyId", surveyId);
        intent.putExtra("key.result.additionalQuestionId", additionalQuestionId);
        intent.putExtra("key.result.netPromoterScore", netPromoterScore);
        intent.putExtra("key.result.customerSatisfactionScore", customerSatisfactionScore);
        intent.putExtra("key.result.customerSatisfactionComment", comment);
        intent.putExtra("key.result.successMessage", successMessage);
        // The result is set before close so that the caller receives it when the activity
        // finishes.
        activity.setResult(RESULT_SUBMITTED, intent);
        activity.close();
    }
}
