// Stand-in for the Quatato feedback SDK's server entity AttributeData (the SDK is not served; its server is an outside
// service): a data attribute of the workspace; the root attribute holds the others.
package com.quatato.android.infrastructure.server.entitys;

public final class AttributeData {
    private String id;
    private String name;
    private String displayName;
    private String keyApiName;
    private String dataType;
    private boolean dynamic;
    private boolean enabled;
    private AttributeData[] attributes;

    public AttributeData(String id, String name, String displayName, String dataType, boolean dynamic, boolean enabled) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.dataType = dataType;
        this.dynamic = dynamic;
        this.enabled = enabled;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getKeyApiName() {
        return keyApiName;
    }

    public String getDataType() {
        return dataType;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AttributeData[] getAttributes() {
        return attributes == null ? new AttributeData[0] : attributes;
    }
}
