/*
 * Loads survey settings with one GET whose whole relative path is the survey key.
 */
package com.bravara.zuhauseplus.data.zenloop

import androidx.annotation.Keep

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

@Keep
interface ZenloopSurveySettingsService {

    /**
     * Wrapping in Response exposes the HTTP status to callers.
     */
    @GET("{surveyKey}")
    fun loadSurveySettings(@Path("surveyKey") surveyKey: String): Single<Response<SurveySettingsEntity>>
}
