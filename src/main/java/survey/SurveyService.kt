/*
 * Gives callers one entry point to the survey flow by delegating to ZenloopRepository. Loading
 * settings and tracking a presentation are passed straight through. Sending results first needs
 * the submission from submitNps; only then can SurveyAnswerSender add the other answers. An error
 * at any step ends the returned Completable. zenloopRepository is public because
 * SurveyAnswerSender calls it through this service.
 */
package survey

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SurveyService(
        val zenloopRepository: ZenloopRepository
) {
    /**
     * The key becomes the repository's surveyId argument, which ZenloopRepositoryImpl sends to the
     * settings service as surveyKey.
     */
    fun loadSurveySettings(surveyKey: String): Single<SurveySettings> =
        zenloopRepository.loadSurveySettings(surveyKey)

    fun trackSurveyPresentation(surveyId: String): Completable =
        zenloopRepository.trackPresentation(surveyId)

    /**
     * Submits the score first; the comment and the satisfaction score are then attached to the
     * submission id it returns (SurveyAnswerSender).
     */
    fun sendSurveyResults(
        npsScore: String,
        customerSatisfactionScore: String,
        customerSatisfactionComment: String,
        appVersion: String,
        deviceModel: String,
        deviceOsVersion: String,
        surveyId: String,
        additionalQuestionId: String
    ): Completable =
        zenloopRepository.submitNps(npsScore, appVersion, deviceModel, deviceOsVersion, surveyId)
            .flatMapCompletable(
                SurveyAnswerSender(this, customerSatisfactionScore, customerSatisfactionComment, additionalQuestionId)
            )
}
