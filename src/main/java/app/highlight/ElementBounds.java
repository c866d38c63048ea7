/*
 * Wraps one view so callers can ask how opaque its background is, on a 0 to 100 scale, and where
 * it sits on screen. The screen rectangle is captured on the first getScreenRect call and reused
 * after that, so later moves or resizes are not seen. tracked starts true, and
 * ViewUtils.sortVisibleViews clears it for views covered by others.
 */
package app.highlight;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ElementBounds {
  
    public boolean tracked;
  
    public View view;

    /**
     * Left, top, right and bottom in screen pixels; null until the first getScreenRect call fills
     * it.
     */
    public int[] cachedBounds;

        public ElementBounds(View view) {
        this.tracked=true;
        this.view = view;
    }

        public final int getBackgroundAlpha() {
        Drawable background = this.view.getBackground();
        if (background == null) {
            return 0;
        }
        if (background instanceof ColorDrawable) {
            int solidColor = ((ColorDrawable) background).getColor();
            if (solidColor == 0) {
                return 0;
            }
            // Integer scaling, e.g. alpha 128 gives 128 * 100 / 255 = 50.
            return (Color.alpha(solidColor) * 100) / 255;
        }
        // Any drawable that is not a plain color counts as fully opaque.
        return 100;
    }

        public final Rect getScreenRect() {
        int[] viewLoc = new int[2];
        // The location is read on every call, but only the first call stores it.
        this.view.getLocationOnScreen(viewLoc);
        if (this.cachedBounds == null) {
            this.cachedBounds = new int[]{viewLoc[0], viewLoc[1], this.view.getWidth() + viewLoc[0], this.view.getHeight() + viewLoc[1]};
        }
        int[] bounds = this.cachedBounds;
        return new Rect(bounds[0], bounds[1], bounds[2], bounds[3]);
    }
}
