/*
 * Turns Auth0 error sources into AuthenticationException objects: a parsed JSON error body, a bare
 * error code with headers, or a thrown exception. For a body, the whole map is stored on the
 * exception, the error code comes from "error" or else "code", and the description comes from
 * "description" or else "error_description".
 */
package auth

import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.request.internal.f_2
import http.AuthenticationErrorFactory
import java.io.InputStreamReader

/**
 * Builds [AuthenticationException]s from Auth0 error responses.
 */
class AuthenticationExceptionParser(private val mapParser: f_2<Map<String, Any>>) :
    AuthenticationErrorFactory<AuthenticationException> {

    override fun fromReader(reader: InputStreamReader): AuthenticationException {
        val values = mapParser.a(reader) as Map<String, Any>

        val vendorResponse = values
        val message = "a0.sdk.internal_error.unknown"

        val exception = AuthenticationException()
        exception.c = vendorResponse

        // The "error" key wins whenever it is present, even with a null value; "code" is consulted
        // only without it, and a missing or null code falls back to the unknown-error message.
        val code: Any? = if (vendorResponse.containsKey("error")) {
             vendorResponse.get("error")
        } else {
             vendorResponse.get("code")
        }
        exception.a = code as String? ?: message

        if (vendorResponse.containsKey("description")) {
            val description = vendorResponse["description"]
            if (description is String) {
                exception.b = description
            } else if (description is Map<*, *>) {
                // A structured description is used only for invalid_password with name
                // PasswordStrengthError; otherwise this branch sets no description.
                val isPasswordStrengthError = if ("invalid_password" == exception.a) {
                    "PasswordStrengthError" == exception.c!!["name"]
                } else {
                    false
                }
                if (isPasswordStrengthError) {
                    val pwError = PasswordStrengthErrorDecoder(description as Map<String, Any>)
                    exception.b = pwError.message
                }
            }
        } else {
            exception.b = vendorResponse["error_description"] as String?
            // The outcome of these comparisons is not used
            if ("invalid_request" == (exception.a ?: message) &&
                "OIDC conformant clients cannot use /oauth/access_token" != exception.a()
            ) {
                "OIDC conformant clients cannot use /oauth/ro" == exception.a()
            }
        }
        return exception
    }

    /**
     * The code string becomes the description under a fixed plain-error code.
     */
    override fun fromErrorCode(code: String?, headers: Map<String, List<String>>): AuthenticationException {
        val authException = AuthenticationException()
        authException.a = "a0.sdk.internal_error.plain"
        authException.b = code
        return authException
    }

    override fun fromException(exception: Exception): AuthenticationException {
        // Wraps the cause in an Auth0Exception so the original exception stays reachable.
        return AuthenticationException("Something went wrong", Auth0Exception("Something went wrong", exception))
    }
}
