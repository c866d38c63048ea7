// Stand-in for the Quatato feedback SDK's touchpoint web API (the SDK is not served; its server is
// an outside service): creates a touchpoint in the workspace.
package com.quatato.android.infrastructure.features.touchpoints.retrofit2;

import com.quatato.android.infrastructure.server.requests.CreateTouchpointRequest;

import app.model.Touchpoint;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Retrofit2TouchpointsService {
    @POST("touchpoints")
    Call<Touchpoint> create(@Body CreateTouchpointRequest request);
}
