// Stand-in for MPAndroidChart's Utils (shrunk name n9.f_2; MPAndroidChart is not served): c(dp)
// converts density-independent pixels to pixels.
package n9;

import android.content.res.Resources;

public final class f_2 {
    private f_2() {
    }

    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
