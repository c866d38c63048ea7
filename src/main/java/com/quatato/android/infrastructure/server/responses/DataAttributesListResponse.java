// Stand-in for the Quatato feedback SDK's answer DataAttributesListResponse (the SDK is not served; its server is an outside
// service): the data attributes of a workspace under their root attribute.
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

public final class DataAttributesListResponse extends ServerResponse<DataAttributesListResponse.Data> {
    public DataAttributesListResponse(int status, String message, Data data) {
        super(status, message, data);
    }

    public static final class Data {
        private final String id;
        private final AttributeData rootAttribute;

        public Data(String id, AttributeData rootAttribute) {
            this.id = id;
            this.rootAttribute = rootAttribute;
        }

        public String getId() {
            return id;
        }

        public AttributeData getRootAttribute() {
            return rootAttribute;
        }
    }
}
