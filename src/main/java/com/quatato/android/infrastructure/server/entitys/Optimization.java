// Stand-in for the Quatato feedback SDK's server entity Optimization (the SDK is not served; its server is an outside
// service): one optimization of an interaction's answer: Base64 data of a mime type.
package com.quatato.android.infrastructure.server.entitys;

public final class Optimization {
    private String data;
    private String dataMimeType;

    public Optimization(String data, String dataMimeType) {
        this.data = data;
        this.dataMimeType = dataMimeType;
    }

    public String getData() {
        return data;
    }

    public String getDataMimeType() {
        return dataMimeType;
    }

    public boolean dataObjectIsPresent() {
        return data != null && !data.isEmpty();
    }
}
