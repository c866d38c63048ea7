// Stand-in for the Quatato feedback SDK's Retrofit callback (the SDK is not served): a 2xx answer goes
// to onSuccess as a Success, anything else to onFailure as a Failure with RETROFIT2_ERROR.
package app.network;

import app.callbacks.ResultHandler;
import app.errors.ErrorCode;
import app.errors.NetworkStatus;
import app.result.Success;
import result.Failure;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback<T> implements Callback<T> {
    public final ResultHandler onFailure;
    public final ResultHandler onSuccess;

    public ResponseCallback(ResultHandler onFailure, ResultHandler onSuccess) {
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess.apply(new Success<>(NetworkStatus.of(response.code()), response.body()));
        } else {
            onFailure.apply(new Failure<>(ErrorCode.RETROFIT2_ERROR));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable error) {
        onFailure.apply(new Failure<>(ErrorCode.RETROFIT2_ERROR));
    }
}
