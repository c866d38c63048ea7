/*
 * Binds an image view to a request through its base class. It also keeps its own key and the
 * manager, so that clearing can detach the view from the manager's tracking map.
 */
package ui.imagecache;

import android.content.Context;
import android.widget.ImageView;

public final class ImageViewRequest extends BaseImageViewRequest {
    public final RequestKey key;
    public final RequestManager requestManager;

    public ImageViewRequest(RequestManager requestManager, Context context, DrawableCache drawableCache,
                         ImageView view, RequestKey imageInfo, RequestKey key) {
        super(context, drawableCache, view, imageInfo);
        this.requestManager = requestManager;
        this.key = key;
    }

    /**
     * Removes the view's entry from the manager's viewTargets, and a null view is ignored.
     */
    @Override
    public final void clear(ImageView view) {
        if (view != null) {
            requestManager.viewTargets.remove(view);
        }
    }
}
