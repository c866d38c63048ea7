/*
 * Authentication result holding either a Retrofit response or an exception; each constructor sets
 * one and leaves the other null. The code and token read from the response and give null when only
 * an exception is held.
 */
package auth2;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.domain.authentication.AuthenticationResult;

import java.io.IOException;

import retrofit2.Response;

/**
 * Wrapper class for {@link retrofit2.Response}, include the {@link AuthenticationAccessToken} as a generic extra
 */
public final class TokenResult extends AuthenticationResult {
    public final Response<AuthenticationAccessToken> response;
    public final Exception exception;

    public TokenResult(Response<AuthenticationAccessToken> response){
        this.response = response;
        this.exception = null;
    }

    public TokenResult(Exception exception){
        this.response = null;
        this.exception = exception;
    }

    @Override
    public Integer code() {
        return response == null ? null : response.code();
    }

    @Override
    public Throwable error() {
        try {
            // An exception-only result yields a Throwable wrapping it, a response with an error
            // body yields one whose message is the body text, and a response without an error body
            // gives null.
            return response==null && exception!=null ? new Throwable(exception) : response != null && response.errorBody() != null ? new Throwable(response.errorBody().string()) : null;
        } catch(IOException ex){
            // An IOException while reading the error body is itself returned as the error.
            return new Throwable(ex);
        }
    }

    @Override
    public AuthenticationAccessToken token() {
        return response == null ? null : response.body();
    }

}
