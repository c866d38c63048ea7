// Stand-in for the Quatato feedback SDK's ServiceInterfaceProvider (the SDK is not served; the tree
// holds its implementation, ServiceInterfaceProviderImpl): hands out the service's web APIs.
package com.quatato.connectivity.transport.retrofitv2;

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

interface ServiceInterfaceProvider {
    GetActivityTypesApi getActivityTypesApi();

    AddCapturePointApi getAddCapturePointApi();

    AddNewDataAttributeApi getAddNewDataAttributeApi();

    AddTrackingPointApi getAddTrackingPointApi();

    GetAllReleasesApi getAllReleasesApi();

    AuthenticationApi getAuthenticationApi();

    CreateInteractionRegionApi getCreateInteractionRegionApi();

    GetDataAttributesListApi getDataAttributesListApi();

    EditCapturePointApi getEditCapturePointApi();

    EditInteractionRegionNameApi getEditInteractionRegionNameApi();

    EditTrackingPointApi getEditTrackingPointApi();

    InteractionApi getInteractionApi();

    GetInteractionContextApi getInteractionContextApi();

    PropertiesApi getPropertiesApi();

    GetPropositionsApi getPropositionsApi();

    ResponseForOptimizationPointsApi getResponseForOptimizationPointsApi();

    CapturedDataApi getSendCapturedDataApi();

    PushTokenApi getSendPushTokenApi();

    GetWorkspaceApi getWorkspaceApi();
}
