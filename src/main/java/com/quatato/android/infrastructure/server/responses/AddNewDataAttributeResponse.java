// Stand-in for the Quatato feedback SDK's answer AddNewDataAttributeResponse (the SDK is not served; its server is an outside
// service): the data attribute that was created.
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

public final class AddNewDataAttributeResponse extends ServerResponse<AttributeData> {
    public AddNewDataAttributeResponse(int status, String message, AttributeData data) {
        super(status, message, data);
    }
}
