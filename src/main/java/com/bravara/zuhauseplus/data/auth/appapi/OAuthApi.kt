/*
 * Retrofit interface for two form-encoded POSTs to the same token endpoint, relative to the
 * client's base URL. Each returns an unexecuted Call, so the caller chooses whether to run it
 * synchronously or enqueue it.
 */
package com.bravara.zuhauseplus.data.auth.appapi

import androidx.annotation.Keep
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@Keep
interface OAuthApi {
    /**
     * Password login. The caller supplies grant_type, and all six fields are sent as form fields.
     */
    @FormUrlEncoded
    @POST("token")
    fun login(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("device_code") deviceCode: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String
    ): Call<TokenResponse>

    /**
     * Trades a refresh token for new tokens. It sends refresh_token in place of username and
     * password.
     */
    @FormUrlEncoded
    @POST("token")
    fun refresh(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("device_code") deviceCode: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String
    ): Call<TokenResponse>
}
