// Stand-in for the Quatato feedback SDK's selection mark (the SDK is not served): a green frame over
// the selected node's view.
package app.highlight;

import android.app.Activity;
import android.view.View;

import app.data.ViewNode;

/**
 * Shows one green highlight view over the selected node's view and keeps it in the shown field.
 * Each show first removes the previous highlight, so at most one from this object stays on screen.
 */
public final class PreviewTheme extends HighlightCallback {
    public static final String KEY = "selection_highlight";
    public View shown;

    @Override
    public void show(Activity activity, ViewNode node) {
        hide(activity);
        if (activity == null || node == null || node.view == null) {
            return;
        }
        int[] location = HighlightManager.getScreenLocation(node.view);
        // The insets are used only when the bottom exceeds the top; otherwise the full range 0 to
        // Integer.MAX_VALUE applies, as with the initial {0, 0}.
        shown = HighlightManager.createHighlightView(HighlightManager.TYPE_GREEN, activity, node.view.getWidth(), node.view.getHeight(),
                location[0], location[1], insets[1] > insets[0] ? insets : new int[]{0, Integer.MAX_VALUE});
        HighlightManager.getInstance().addHighlight(activity, KEY, shown);
    }

    @Override
    public void hide(Activity activity) {
        if (shown != null) {
            HighlightManager.getInstance().removeHighlight(activity, KEY, shown);
            shown = null;
        }
    }

    @Override
    public void removeHighlights(Activity activity) {
        hide(activity);
    }

    @Override
    public void showHighlights(Activity activity, ViewNode node) {
        show(activity, node);
    }
}
