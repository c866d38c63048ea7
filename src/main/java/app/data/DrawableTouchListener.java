/*
 * Turns a press on the right-hand compound drawable of a radio button into a notification. The
 * constructor keeps that drawable, and onTouch checks each ACTION_DOWN against its area. On a hit,
 * the listener treats itself as a PropositionsAdapter.ItemTouchListener, hands its item to every
 * consumer in that adapter's list, and consumes the event.
 */
package app.data;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;

import functions.Consumer2;
import propositions.PropositionsAdapter;

import java.util.ArrayList;

public abstract class DrawableTouchListener implements View.OnTouchListener {
    public Drawable drawable = null;
    /**
     * Pixels added around the drawable's area on every side, so presses just outside it still
     * count.
     */
    public final int touchSlop = 10;

    public DrawableTouchListener(final TTFAppCompatRadioButton view) {
        final Drawable drawables[] = view.getCompoundDrawables();
        if ((drawables != null) && (drawables.length == 4)) {
            // Index 2 holds the right-hand compound drawable
            drawable = drawables[2];
        }
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Only the initial press is tested; moves and releases always return false, as does a
        // button with no right drawable.
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            // For a 300 px wide view with right padding 20 and a 24 px wide drawable, presses with
            // x from 246 to 290 count.
            final Rect bounds = drawable.getBounds();
            // Touch must land on the right drawable, widened by the slop on each side
            if ((x >= (v.getWidth() - v.getPaddingRight() - bounds.width() - touchSlop))
                    && (x <= (v.getWidth() - v.getPaddingRight() + touchSlop))
                    && (y >= (v.getPaddingTop() - touchSlop))
                    && (y <= (v.getHeight() - v.getPaddingBottom()) + touchSlop)) {
                final PropositionsAdapter.ItemTouchListener listener = (PropositionsAdapter.ItemTouchListener) this;
                for (Consumer2 consumer : (ArrayList<Consumer2>) listener.adapter.consumers) {
                    consumer.apply(listener.item);
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public static abstract class Concrete extends DrawableTouchListener {
        public Concrete(final TTFAppCompatRadioButton view) {
            super(view);
        }
    }
}
