/*
 * Contract for the survey backend calls. SurveyService depends on their order: submitNps yields
 * the submission id, and addUserComment and addSatisfactionScore must then be given that id.
 * additionalQuestionId names the question that the score answers.
 */
package survey

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single



interface ZenloopRepository {
    /**
     * ZenloopRepositoryImpl forwards every argument unchanged to the API call.
     */
    fun submitNps(
        npsScore: String,
        appVersion: String,
        deviceModel: String,
        osVersion: String,
        surveyId: String
    ): Single<SubmissionResponse>
    fun addUserComment(userComment: String, submissionId: String): Completable
    fun trackPresentation(surveyId: String): Completable
    fun addSatisfactionScore(
        satisfactionScore: String,
        submissionId: String,
        additionalQuestionId: String
    ): Completable

    fun loadSurveySettings(surveyId: String): Single<SurveySettings>
}
