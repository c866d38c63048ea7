// Stand-in for androidx.renderscript.RenderScript (renderscript is not served): a plain context
// object; the scripts of this package run in Java on the calling thread.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /** Nothing is held outside the Java heap here, so there is nothing to release. */
    public void destroy() {
    }
}
