/*
 * Sizes an LruCache in bytes rather than in entries, weighing each value by its DrawableEntry
 * size.
 */
package ui.imagecache;

import android.util.LruCache;

public final class SizeLruCache extends LruCache {
    public SizeLruCache(int maxSizeBytes) {
        super(maxSizeBytes);
    }

    /**
     * Values must be DrawableEntry or a ClassCastException follows. Sizes above Integer.MAX_VALUE
     * are clamped to it, since LruCache counts in int.
     */
    @Override
    public final int sizeOf(Object key, Object value) {
        long bytes = ((DrawableCache.DrawableEntry) value).sizeBytes;
        return bytes > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) bytes;
    }
}
