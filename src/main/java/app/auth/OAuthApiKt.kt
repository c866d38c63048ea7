package app.auth

import com.bravara.zuhauseplus.data.auth.appapi.OAuthApi
import com.bravara.zuhauseplus.data.auth.appapi.TokenResponse
import retrofit2.Call

/**
 * Supplies the default grant type; the scope goes into the device_code field. The six-argument
 * call inside resolves to the OAuthApi member, because members take precedence over extensions.
 */
fun OAuthApi.login(
    clientId: String,
    clientSecret: String,
    username: String,
    password: String,
    scope: String,
    grantType: String = "password"
): Call<TokenResponse> = login(
    clientId,
    clientSecret,
    scope,
    username,
    password,
    grantType
)

/**
 * Supplies the default grant type; the scope goes into the device_code field, as in login.
 */
fun OAuthApi.refresh(
    clientId: String,
    clientSecret: String,
    scope: String,
    refreshToken: String,
    grantType: String = "refresh_token"
): Call<TokenResponse> = refresh(
    clientId,
    clientSecret,
    scope,
    refreshToken,
    grantType
)
