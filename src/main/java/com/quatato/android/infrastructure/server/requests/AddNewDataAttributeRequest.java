// Stand-in for the Quatato feedback SDK's request AddNewDataAttributeRequest (the SDK is not served; its server is an outside
// service): a data attribute to create under a name.
package com.quatato.android.infrastructure.server.requests;

public final class AddNewDataAttributeRequest {
    private String name;
    private String dataType;

    public AddNewDataAttributeRequest(String name, String dataType) {
        this.name = name;
        this.dataType = dataType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDataType() {
        return dataType;
    }
}
