/*
 * Read and write contract for server responses, each stored and looked up under a string key.
 */
package app.interaction;

import com.quatato.android.infrastructure.server.responses.BaseResponse;

/**
 * Cache for server responses.
 */
public interface ResponseCache {

    BaseResponse getCachedResponse(String path);

    void putResponse(String event, BaseResponse value);
}
