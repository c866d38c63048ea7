/*
 * Splits the app's memory budget between an array pool, a bitmap pool and a memory cache, once, in
 * the constructor, from values gathered by Builder. The cap is a fraction of the memory class. The
 * pool and cache targets are multiples of one screen's pixel bytes, and if they do not fit in what
 * the array pool leaves, that remainder is shared in the same ratio.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    public final int arrayPoolSize;
    public final int bitmapPoolSize;
    public final int memoryCacheSize;

    public MemorySizeCalculator(Builder builder) {
        Context context = builder.context;

        arrayPoolSize = builder.activityManager.isLowRamDevice() ? 2097152 : 4194304;

        // Upper bound derived from the app's memory class.
        ActivityManager activityManager = builder.activityManager;
        // Example: a memory class of 256 on a normal device gives about 40% of 256 MiB, roughly
        // 102.4 MiB.
        int maxSize = Math.round(activityManager.getMemoryClass() * 1024 * 1024
                * (activityManager.isLowRamDevice() ? 0.33F : 0.4F));

        // Bytes of one full screen at 4 bytes per pixel.
        DisplayMetrics displayMetrics = builder.screenDimensions.displayMetrics;
        // A 1080x2400 display gives 1080*2400*4 = 10368000 bytes.
        float screenSize = displayMetrics.widthPixels * displayMetrics.heightPixels * 4;

        int targetMemoryCacheSize = Math.round(builder.memoryCacheScreens * screenSize);
        int targetBitmapPoolSize = Math.round(screenSize * 2.0F);
        int availableSize = maxSize - arrayPoolSize;
        // Example: with one cache screen, the targets are 10368000 and 20736000, which together
        // fit in the roughly 98.4 MiB left after a 4 MiB array pool, so both are kept.
        if (targetBitmapPoolSize + targetMemoryCacheSize <= availableSize) {
            bitmapPoolSize = targetBitmapPoolSize;
            memoryCacheSize = targetMemoryCacheSize;
        } else {
            // Split the available memory proportionally between pool and cache.
            float part = availableSize / (builder.memoryCacheScreens + 2.0F);
            bitmapPoolSize = Math.round(2.0F * part);
            memoryCacheSize = Math.round(part * builder.memoryCacheScreens);
        }

        if (Log.isLoggable("MemorySizeCalculator", 3)) {
            Formatter.formatFileSize(context, bitmapPoolSize);
            Formatter.formatFileSize(context, memoryCacheSize);
            Formatter.formatFileSize(context, arrayPoolSize);
            Formatter.formatFileSize(context, maxSize);
            builder.activityManager.getMemoryClass();
            builder.activityManager.isLowRamDevice();
        }
    }

    public static final class ScreenDimensions {
        public final DisplayMetrics displayMetrics;

        public ScreenDimensions(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
        }
    }

    public static final class Builder {
        //The equivalent number of screens worth of memory to use for our memory cache.
        public static final int MEMORY_CAP_SCREENS = Build.VERSION.SDK_INT < 26 ? 4 : 1;
        public float memoryCacheScreens = MEMORY_CAP_SCREENS;
        public final Context context;
        public ActivityManager activityManager;
        public ScreenDimensions screenDimensions;

        public Builder(Context context) {
            this.context = context;
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            screenDimensions = new ScreenDimensions(context.getResources().getDisplayMetrics());
            // Zero screens here makes memoryCacheSize 0 in both branches above.
            if (Build.VERSION.SDK_INT >= 26 && activityManager.isLowRamDevice()) {
                memoryCacheScreens = 0;
            }
        }
    }
}
