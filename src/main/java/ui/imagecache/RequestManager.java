/*
 * Owns one DrawableCache built from the given context and a map keyed weakly by view, whose
 * entries drop once a view is collected.
 */
package ui.imagecache;

import android.content.Context;

import java.util.WeakHashMap;

public final class RequestManager {
    public final DrawableCache memoryCache;
    public final WeakHashMap viewTargets = new WeakHashMap();

    public RequestManager(Context context) {
        memoryCache = new DrawableCache(context);
    }
}
