/*
 * Global-layout listener that, on each layout pass, reports the watched view and its name to the
 * scanner while the view is VISIBLE.
 */
package app.interaction;

import android.view.View;
import android.view.ViewTreeObserver;

public final class VisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutScanner callback;
    public final View view;

    public VisibilityListener(LayoutScanner callback, View view){
        this.callback = callback;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // INVISIBLE and GONE views are skipped; the callback fires again on every later pass while
        // visible.
        if (view.getVisibility() == View.VISIBLE) {
            callback.onViewVisible(view, FragmentUtils.getViewName(view));
        }
    }
}
