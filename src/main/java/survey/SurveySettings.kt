/*
 * Holds one survey's ids and display texts; SurveySettingsEntityMapper fills every field, and none
 * of them is null.
 */
package survey

data class SurveySettings(
    val surveyId: String,
    val additionalQuestionId: String,
    val npsQuestion: String,
    val minScoreLabel: String,
    val maxScoreLabel: String,
    val commentRequest: String,
    val additionalQuestion: String,
    val successMessage: String
)
