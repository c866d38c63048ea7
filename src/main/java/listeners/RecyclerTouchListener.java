// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ViewNode;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public ViewNode node;

    public RecyclerTouchListener(ViewNode node) {
        this.node = node;
    }

    /** A touch that ends on an item counts as its click; the touch is never taken from the list. */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && recyclerView.findChildViewUnder(event.getX(), event.getY()) != null) {
            TrackedEvents.report(node);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
