// Stand-in for the Quatato feedback SDK's server answer base (the SDK is not served; its server is an outside
// service): the status, message and data section that every answer carries.
package com.quatato.android.infrastructure.server.responses;

public class ServerResponse<T> {
    private int status;
    private String message;
    private boolean success;
    private T data;

    public ServerResponse(int status, String message, T data) {
        this.status = status;
        this.message = message;
        this.success = status >= 200 && status < 300;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
