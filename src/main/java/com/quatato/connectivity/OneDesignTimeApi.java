// Stand-in for the Quatato feedback SDK's design-time web API (the SDK is not served; its server is
// an outside service): what the admin overlay loads and changes (interaction regions, tracking
// points, releases, data attributes, activity types, the workspace).
package com.quatato.connectivity;

import com.quatato.android.infrastructure.server.requests.AddNewDataAttributeRequest;
import com.quatato.android.infrastructure.server.responses.WorkspaceResponse;

import java.util.Map;

public interface OneDesignTimeApi {
    void getInteractionRegion(String interactionUrl, NetworkOperationCallback callback);

    void createInteractionRegion(Map params, NetworkOperationCallback callback);

    void editInteractionRegionName(String interactionId, String name, NetworkOperationCallback callback);

    void addTrackingPoint(String interactionId, String path, String trackingPointType, NetworkOperationCallback callback);

    void loadAvailableReleases(NetworkOperationCallback callback);

    void loadDataAttributes(String workspaceId, NetworkOperationCallback callback);

    void createNewDataAttribute(AddNewDataAttributeRequest request, String workspaceId, NetworkOperationCallback callback);

    void loadActivityTypes(NetworkOperationCallback callback);

    void login(String username, String password, NetworkOperationCallback callback);

    GenericNetworkResponse<WorkspaceResponse> getWorkspaceId(String siteUrl);
}
