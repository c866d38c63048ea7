/*
 * Hands out Retrofit service proxies for the web API interfaces, each bound to one of two HTTP
 * clients. Every getter builds a new Retrofit instance against the same base URL with a Gson
 * converter and calls create on it, so no Retrofit object or proxy is cached between calls. Most
 * interfaces go through getDesignTimeRetrofit, which uses the client held by the shared
 * ActionQueue. The interaction, properties, optimization-response, captured-data and push-token
 * interfaces go through getRuntimeRetrofit, whose client comes from OkClientFactory fed with the
 * OAuth consumer created in the constructor.
 */
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.connectivity.transport.OkClientFactory;
import com.quatato.connectivity.transport.retrofitv2.oauth.Retrofit2HttpOAuthConsumer;
import com.quatato.connectivity.transport.retrofitv2.web.AddCapturePointApi;
import com.quatato.connectivity.transport.retrofitv2.web.AddNewDataAttributeApi;
import com.quatato.connectivity.transport.retrofitv2.web.AddTrackingPointApi;
import com.quatato.connectivity.transport.retrofitv2.web.AuthenticationApi;
import com.quatato.connectivity.transport.retrofitv2.web.CapturedDataApi;
import com.quatato.connectivity.transport.retrofitv2.web.CreateInteractionRegionApi;
import com.quatato.connectivity.transport.retrofitv2.web.EditCapturePointApi;
import com.quatato.connectivity.transport.retrofitv2.web.EditInteractionRegionNameApi;
import com.quatato.connectivity.transport.retrofitv2.web.EditTrackingPointApi;
import com.quatato.connectivity.transport.retrofitv2.web.GetActivityTypesApi;
import com.quatato.connectivity.transport.retrofitv2.web.GetAllReleasesApi;
import com.quatato.connectivity.transport.retrofitv2.web.GetDataAttributesListApi;
import com.quatato.connectivity.transport.retrofitv2.web.GetInteractionContextApi;
import com.quatato.connectivity.transport.retrofitv2.web.GetPropositionsApi;
import com.quatato.connectivity.transport.retrofitv2.web.GetWorkspaceApi;
import com.quatato.connectivity.transport.retrofitv2.web.InteractionApi;
import com.quatato.connectivity.transport.retrofitv2.web.PropertiesApi;
import com.quatato.connectivity.transport.retrofitv2.web.PushTokenApi;
import com.quatato.connectivity.transport.retrofitv2.web.ResponseForOptimizationPointsApi;
import com.quatato.ActionQueue;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class ServiceInterfaceProviderImpl implements ServiceInterfaceProvider {
    /**
     * Created once from the access token and secret and handed to every runtime client, so all
     * runtime proxies from one provider share the same credentials.
     */
    private Retrofit2HttpOAuthConsumer oneRetrofit2HttpOAuthConsumer;
    /**
     * Stored unchecked; Retrofit only validates it when a getter calls baseUrl, so a null or
     * malformed URL fails on the first getter call rather than in the constructor.
     */
    private String baseHostUrl;
    
    
    /**
     * No Retrofit instance or HTTP client is created here; both values are only kept for the
     * per-call builders below.
     */
    public ServiceInterfaceProviderImpl(String anBaseHostUrl, String anAccessToken, String anAccessSecret) {
        // basic instantiation
        oneRetrofit2HttpOAuthConsumer = new Retrofit2HttpOAuthConsumer(anAccessToken, anAccessSecret);
        baseHostUrl = anBaseHostUrl;
    }

    /**
     * Reads the client from ActionQueue.sharedInstance on each call, so a new proxy uses whichever
     * client the shared queue returns at that moment, while a proxy already handed out keeps its
     * own. Retrofit's baseUrl throws IllegalArgumentException if a base URL with a path does not
     * end in a slash.
     */
    private Retrofit getDesignTimeRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseHostUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(ActionQueue.sharedInstance.getClient())
                .build();
    }

    /**
     * Same converter and base URL as the design-time builder, but the client comes from
     * OkClientFactory with the stored OAuth consumer instead of the shared queue's client.
     */
    private Retrofit getRuntimeRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseHostUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkClientFactory.getRuntimeHttpClient(oneRetrofit2HttpOAuthConsumer))
                .build();
    }

    @Override
    public GetActivityTypesApi getActivityTypesApi() {
        // Design-time proxy; as with every getter here, repeated calls each pay for a new Retrofit
        // instance and proxy, so callers making many requests can keep the returned proxy.
        return getDesignTimeRetrofit().create(GetActivityTypesApi.class);
    }

    @Override
    public AddCapturePointApi getAddCapturePointApi() {
        return getDesignTimeRetrofit().create(AddCapturePointApi.class);
    }

    @Override
    public AddNewDataAttributeApi getAddNewDataAttributeApi() {
        return getDesignTimeRetrofit().create(AddNewDataAttributeApi.class);
    }

    @Override
    public AddTrackingPointApi getAddTrackingPointApi() {
        return getDesignTimeRetrofit().create(AddTrackingPointApi.class);
    }

    @Override
    public GetAllReleasesApi getAllReleasesApi() {
        return getDesignTimeRetrofit().create(GetAllReleasesApi.class);
    }

    @Override
    public AuthenticationApi getAuthenticationApi() {
        return getDesignTimeRetrofit().create(AuthenticationApi.class);
    }

    @Override
    public CreateInteractionRegionApi getCreateInteractionRegionApi() {
        return getDesignTimeRetrofit().create(CreateInteractionRegionApi.class);
    }

    @Override
    public GetDataAttributesListApi getDataAttributesListApi() {
        return getDesignTimeRetrofit().create(GetDataAttributesListApi.class);
    }

    @Override
    public EditCapturePointApi getEditCapturePointApi() {
        return getDesignTimeRetrofit().create(EditCapturePointApi.class);
    }

    @Override
    public EditInteractionRegionNameApi getEditInteractionRegionNameApi() {
        return getDesignTimeRetrofit().create(EditInteractionRegionNameApi.class);
    }

    @Override
    public EditTrackingPointApi getEditTrackingPointApi() {
        return getDesignTimeRetrofit().create(EditTrackingPointApi.class);
    }

    @Override
    public InteractionApi getInteractionApi() {
        // Runtime endpoint: requests made through this proxy go out on the client built around the
        // OAuth consumer, not the shared queue's client.
        return getRuntimeRetrofit().create(InteractionApi.class);
    }

    @Override
    public GetInteractionContextApi getInteractionContextApi() {
        return getDesignTimeRetrofit().create(GetInteractionContextApi.class);
    }

    @Override
    public PropertiesApi getPropertiesApi() {
        return getRuntimeRetrofit().create(PropertiesApi.class);
    }

    @Override
    public GetPropositionsApi getPropositionsApi() {
        return getDesignTimeRetrofit().create(GetPropositionsApi.class);
    }

    @Override
    public ResponseForOptimizationPointsApi getResponseForOptimizationPointsApi() {
        return getRuntimeRetrofit().create(ResponseForOptimizationPointsApi.class);
    }

    @Override
    public CapturedDataApi getSendCapturedDataApi() {
        return getRuntimeRetrofit().create(CapturedDataApi.class);
    }

    @Override
    public PushTokenApi getSendPushTokenApi() {
        return getRuntimeRetrofit().create(PushTokenApi.class);
    }

    @Override
    public GetWorkspaceApi getWorkspaceApi() {
        // Moving a getter between the two builders changes only which HTTP client carries its
        // calls; the base URL and Gson conversion stay the same.
        return getDesignTimeRetrofit().create(GetWorkspaceApi.class);
    }
}
