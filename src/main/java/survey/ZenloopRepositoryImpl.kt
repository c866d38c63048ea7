/*
 * Implements ZenloopRepository with ZenloopApi for submissions and tracking, and
 * ZenloopSurveySettingsService for settings. Every API call sends baseUrl as its tracking
 * argument. Each Single method chains two SingleMap stages, which is the same as calling map
 * twice. The first stage turns the Retrofit response into an entity and fails on a non-2xx status.
 * The second turns the entity into the domain type. An exception in either stage reaches the
 * subscriber as an error.
 */
package survey

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import com.bravara.zuhauseplus.data.zenloop.AdditionalAnswerRequest
import com.bravara.zuhauseplus.data.zenloop.ZenloopApi
import com.bravara.zuhauseplus.data.zenloop.ZenloopSurveySettingsService


class ZenloopRepositoryImpl(
        private val zenloopApi: ZenloopApi,
        private val zenloopSurveySettingsService: ZenloopSurveySettingsService
) : ZenloopRepository {
    private val baseUrl: String = "https://app.example"

    override fun submitNps(
        npsScore: String,
        appVersion: String,
        deviceModel: String,
        osVersion: String,
        surveyId: String
    ): Single<SubmissionResponse> {
            // Platform and environment are fixed, so every submission is reported as android and
            // Live. surveyId is sent as publicHashId.
            return SingleMap(SingleMap(zenloopApi.submitNps(
                tracking = baseUrl,
                publicHashId = surveyId,
                nps = npsScore,
                appVersion = appVersion,
                deviceModel = deviceModel,
                osVersion = osVersion,
                platform = "android",
                environment = "Live"
            ), SubmissionResponseMapper(this)), SubmissionResultMapper)
    }

    override fun addUserComment(userComment: String, submissionId: String): Completable {
            // The comment is sent as userResponse, with format fixed to json.
            return zenloopApi.addUserCommentToSubmission(
                    tracking = baseUrl,
                    submissionId = submissionId,
                    userResponse = userComment,
                    format = "json"
            )
    }

    override fun trackPresentation(surveyId: String): Completable {
        return zenloopApi.trackSurveyPresentation(
            tracking = baseUrl,
            publicHashId = surveyId
        )
    }

    override fun addSatisfactionScore(
        satisfactionScore: String,
        submissionId: String,
        additionalQuestionId: String
    ): Completable {
        // additionalQuestionId is sent as satisfactionScoreId to pick the question, and the score
        // travels in the request body object.
        return zenloopApi.addSatisfactionScoreToSubmission(
            tracking = baseUrl,
            submissionId = submissionId,
            satisfactionScoreId = additionalQuestionId,
            satisfactionScoreRequest = AdditionalAnswerRequest(
                score = satisfactionScore
            )
        )
    }

    override fun loadSurveySettings(surveyId: String): Single<SurveySettings> {
        // The inner stage checks the HTTP status and casts the body. The outer stage extracts the
        // fields and throws on any missing one.
        return SingleMap(SingleMap(zenloopSurveySettingsService.loadSurveySettings(
            surveyKey = surveyId
        ), SurveySettingsResponseMapper(this)), SurveySettingsEntityMapper)
    }
}
