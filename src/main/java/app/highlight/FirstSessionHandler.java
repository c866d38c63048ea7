// Stand-in for the Quatato feedback SDK's highlight tour (the SDK is not served): draws and removes
// the highlights of a region the admin selected.
package app.highlight;

import android.app.Activity;

import app.data.ViewNode;

public abstract class FirstSessionHandler {
    public abstract void removeHighlights(Activity activity);

    public abstract void showHighlights(Activity activity, ViewNode node);
}
