package survey

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.single.SingleMap



interface ZenloopRepository {
    /**
     * Every argument may be null. ZenloopRepositoryImpl forwards them unchanged to the API call.
     */
    fun submitNps(
        npsScore: String?,
        submissionId: String?,
        npsQuestionId: String?,
        additionalQuestionId: String?,
        surveyId: String?
    ): SingleMap<*, *>
    fun addUserComment(userComment: String, submissionId: String): Completable
    fun trackPresentation(surveyId: String?): Completable
    fun addSatisfactionScore(
        satisfactionScore: String,
        submissionId: String,
        additionalQuestionId: String
    ): Completable

    fun loadSurveySettings(surveyId: String): SingleMap<*, *>
}
