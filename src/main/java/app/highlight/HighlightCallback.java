// Stand-in for the Quatato feedback SDK's highlight callback (the SDK is not served): shows and
// hides the mark of the node the admin selected, inside the overlay's insets.
package app.highlight;

import android.app.Activity;

import app.data.ViewNode;

public abstract class HighlightCallback extends FirstSessionHandler {
    /** Top and bottom of the screen area the overlay draws in. */
    public int[] insets = new int[2];

    public abstract void show(Activity activity, ViewNode node);

    public abstract void hide(Activity activity);
}
