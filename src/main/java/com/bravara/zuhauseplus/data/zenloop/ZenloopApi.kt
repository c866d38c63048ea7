/*
 * Declares Retrofit endpoints, returning RxJava3 types, to report a survey view, submit a score,
 * and attach a comment or additional answer to a submission. Every call sends its tracking
 * argument as the Referer header. Only submitNps returns the full Response, so callers can read
 * the HTTP status and the body's submission id. The two PUT calls take a submission id in their
 * path.
 */
package com.bravara.zuhauseplus.data.zenloop

import androidx.annotation.Keep

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@Keep
interface ZenloopApi {

    /**
     * Reports that the survey was shown, using only the URL path and header, with no body.
     */
    @POST("surveys/{surveyId}/viewed")
    fun trackSurveyPresentation(@Header("Referer") tracking: String,
                                @Path("surveyId") publicHashId: String): Completable

    /**
     * The score travels as a URL path segment, while the properties[...] names become bracketed
     * form keys.
     */
    @FormUrlEncoded
    @POST("response/{surveyId}/website_overlay/{nps}")
    fun submitNps(@Header("Referer") tracking: String,
                  @Path("surveyId") publicHashId: String,
                  @Path("nps") nps: String,
                  @Field("properties[appVersion]") appVersion: String,
                  @Field("properties[deviceModel]") deviceModel: String,
                  @Field("properties[osVersion]") osVersion: String,
                  @Field("properties[platform]") platform: String,
                  @Field("properties[Umgebung]") environment: String): Single<Response<SubmissionResponseEntity>>

    /**
     * Sends the free text as the "response" form field, alongside a caller-chosen format value.
     */
    @FormUrlEncoded
    @PUT("response/{submissionId}/add_comment")
    fun addUserCommentToSubmission(@Header("Referer") tracking: String,
                                   @Path("submissionId") submissionId: String,
                                   @Field("response") userResponse: String,
                                   @Field("format") format: String): Completable

    /**
     * The format=json query is fixed in the URL template, and the answer object is serialized as
     * the request body.
     */
    @PUT("response/{submissionId}/additional_answer/{additionalQuestionId}?format=json")
    fun addSatisfactionScoreToSubmission(@Header("Referer") tracking: String,
                                         @Path("submissionId") submissionId: String,
                                         @Path("additionalQuestionId") satisfactionScoreId: String,
                                         @Body satisfactionScoreRequest: AdditionalAnswerRequest): Completable
}
