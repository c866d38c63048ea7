/*
 * Base for requests that, when caching is enabled, submit a SaveCacheTask to the storage manager's
 * executor after every response and every error, under a key that the subclass supplies. Both
 * handlers are final, so subclasses only choose the key.
 */
package app.touchpoint;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;

import app.data.ErrorPolicy;
import app.data.SessionCache;
import app.interaction.SaveCacheTask;
import app.interaction.StorageManager;
import network.LifecycleObserver;
import network.RequestDispatcher;

public abstract class CachedRequest extends SplitPropertiesRequest {

    public boolean cacheEnabled;
    /**
     * When cacheEnabled is true, this must be a StorageManager, because both handlers cast it.
     */
    public LifecycleObserver cache;

    public CachedRequest(String url, SessionCache sessionCache,
                         RequestDispatcher dispatcher, ErrorPolicy errorHandler,
                         LifecycleObserver cache, boolean cacheEnabled) {
        super(url, sessionCache, dispatcher, errorHandler);
        this.cacheEnabled = cacheEnabled;
        this.cache = cache;
    }

    @Override
    public final void onError(NetworkOperationError result) {
        // The parent's error handling runs first, so on HTTP 400 the per-property requests are
        // queued before the cache save is submitted.
        super.onError(result);
        if (cacheEnabled) {
            String key = getCacheKey();
            StorageManager storageManager = (StorageManager) cache;
            storageManager.executor.submit(new SaveCacheTask(storageManager, key));
        }
    }

    @Override
    public final void onResponse(BaseResponse response) {
        if (cacheEnabled) {
            String key = getCacheKey();
            StorageManager storageManager = (StorageManager) cache;
            storageManager.executor.submit(new SaveCacheTask(storageManager, key));
        }
    }

    public abstract String getCacheKey();
}
