/*
 * Font callback that clears the font request manager's loading state when the reported font is
 * still the current one. Both callbacks do nothing while pending is set. f checks the typeface it
 * receives, while e, which gets no typeface, checks the one given at construction.
 */
package text.typography;

import android.graphics.Typeface;
import android.support.v4.media.a_2;

import fontrequest.FontRequestManager;
import fontrequest.ManagerHolder;

public final class ResourceFontCallback extends a_2 {
    public final TypefaceHost parent;
    public boolean pending;
    public final Typeface typeface;

    public interface TypefaceHost {
    }

    @Override
    public final void f(Typeface typeface, boolean z) {
        if (this.pending) {
            return;
        }
        // The cast holds because the constructor only accepts a ManagerHolder as parent.
        FontRequestManager fontRequestManager = ((ManagerHolder) this.parent).fontRequestManager;
        if (fontRequestManager.isCurrent(typeface)) {
            fontRequestManager.setLoading(false);
        }
    }

    @Override
    public final void e(int i) {
        if (this.pending) {
            return;
        }
        FontRequestManager fontRequestManager = ((ManagerHolder) this.parent).fontRequestManager;
        if (fontRequestManager.isCurrent(this.typeface)) {
            fontRequestManager.setLoading(false);
        }
    }

    public ResourceFontCallback(ManagerHolder managerHolder, Typeface typeface) {
        this.typeface = typeface;
        this.parent = managerHolder;
    }
}
