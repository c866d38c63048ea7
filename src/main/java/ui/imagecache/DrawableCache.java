/*
 * Sets up an in-memory drawable cache whose byte budget depends on the heap size. It also defines
 * the entry type that pairs a drawable with its size.
 */
package ui.imagecache;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableCache {
    public final Context appContext;
    public final SizeLruCache cache;

    public DrawableCache(Context context) {
        // Keeping the application context means the cache does not hold on to the caller's
        // possibly shorter-lived context.
        appContext = context.getApplicationContext();
        // Takes the smaller of 10 MiB and an eighth of the maximum heap. A 64 MiB heap gives
        // 8388608 bytes, and a 256 MiB heap is capped at 10485760. The result never exceeds 10
        // MiB, so the int cast keeps its value.
        int maxSize = (int) Math.min(10 * 1024 * 1024, Runtime.getRuntime().maxMemory() / 8L);
        cache = new SizeLruCache(maxSize);
    }

    /**
     * SizeLruCache weighs each entry by sizeBytes, so that figure decides how many entries fit in
     * the budget.
     */
    public static final class DrawableEntry {
        public final long sizeBytes;
        public final Drawable drawable;

        public DrawableEntry(Drawable drawable, long sizeBytes) {
            this.drawable = drawable;
            this.sizeBytes = sizeBytes;
        }
    }
}
