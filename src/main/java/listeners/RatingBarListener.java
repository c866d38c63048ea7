// Stand-in for one of the Quatato feedback SDK's listener wrappers (the SDK is not served): it
// wraps the listener a view had, runs it first, and reports the event of the tracked node to the
// runtime (TrackedEvents.report).
package listeners;

import android.widget.RatingBar;

import app.data.ViewNode;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingBar.OnRatingBarChangeListener previous;
    public ViewNode node;

    public RatingBarListener(RatingBar.OnRatingBarChangeListener previous, ViewNode node) {
        this.previous = previous;
        this.node = node;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (previous != null) {
            previous.onRatingChanged(ratingBar, rating, fromUser);
        }
        if (fromUser) {
            TrackedEvents.report(node);
        }
    }
}
