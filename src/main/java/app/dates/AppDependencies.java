/*
 * Bundles two Store instances, an ApiResponseMapper and a b_2 manager into one holder whose
 * public, non-final fields the constructor fills and any caller can later reassign.
 */
package app.dates;

import app.mapper.ApiResponseMapper;
import app.storage.Store;

public final class AppDependencies {
    public Store primaryStore;

    public ApiResponseMapper preferences;

    public Store secondaryStore;

    public com.bumptech.glide.manager.b_2 imageManager;

    public AppDependencies(final Store primaryStore, final ApiResponseMapper preferences, final Store secondaryStore, final com.bumptech.glide.manager.b_2 imageManager) {
        this.primaryStore = primaryStore;
        this.preferences = preferences;
        this.secondaryStore = secondaryStore;
        this.imageManager = imageManager;
    }
}
