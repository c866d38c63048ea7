package survey

import kn.b_2
import xn.p_2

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
    ): p_2<*, *>
    fun addUserComment(userComment: String, submissionId: String): b_2
    fun trackPresentation(surveyId: String?): b_2
    fun addSatisfactionScore(
        satisfactionScore: String,
        submissionId: String,
        additionalQuestionId: String
    ): b_2

    fun loadSurveySettings(surveyId: String): p_2<*, *>
}
