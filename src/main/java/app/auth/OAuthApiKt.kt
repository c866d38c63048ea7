package app.auth

import com.bravara.zuhauseplus.data.auth.appapi.OAuthApi
import retrofit2.Call

/**
 * Supplies the default grant type. The six-argument call inside resolves to the OAuthApi member,
 * because members take precedence over extensions.
 */
fun OAuthApi.login(
    clientId: String,
    clientSecret: String,
    username: String,
    password: String,
    scope: String,
    grantType: String = "password"
): Call<*> = login(
    clientId,
    clientSecret,
    username,
    password,
    scope,
    grantType
)

/**
 * Arguments are forwarded by position. Because both are strings, swapping scope and refreshToken
 * here would still compile.
 */
fun OAuthApi.refresh(
    clientId: String,
    clientSecret: String,
    scope: String,
    refreshToken: String,
    grantType: String = "refresh_token"
): Call<*> = refresh(
    clientId,
    clientSecret,
    scope,
    refreshToken,
    grantType
)
