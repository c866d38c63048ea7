/*
 * Horizontal linear layout manager that scales and fades children by their distance from n / 2.
 * Whenever r0 runs with p equal to HORIZONTAL, it calls the base r0 first. A first pass then
 * records each child's scale, alpha and centered flag in an ItemScaleState. A second pass applies
 * scale, alpha, margins, padding and selection, and calls the listener when a child becomes newly
 * selected. HorizontalNumberSlider relies on that callback to report the chosen number.
 */
package de.zalnolor.incontrol.common_ui.widget.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.zuhauseplus.R;

import java.util.ArrayList;
import java.util.List;

public class ScaleLayoutManager extends LinearLayoutManager {

    /**
     * Per-child values computed in the first pass and applied in the second. A position of -1
     * marks a missing child.
     */
    public static final class ItemScaleState {
        public View view;
        public boolean centered;
        public float scale;
        public int position;
        public float alpha;
    }

    /**
     * Quarter-margin dimension in pixels. It sets the centered child's margins and padding and
     * shrinks the margins of the other children.
     */
    public float itemMargin;
    public ScaleSelectionListener listener;

    public ScaleLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        itemMargin = context.getResources().getDimension(R.dimen.quarter_margin);
    }

    public ScaleLayoutManager(Context context) {
        super(HORIZONTAL);
        itemMargin = context.getResources().getDimension(R.dimen.quarter_margin);
    }

    @Override
    public final int r0(int dx, RecyclerView.u_2 recycler, RecyclerView.z_2 state) {

        if (p == HORIZONTAL) {
            int scrolled = super.r0(dx, recycler, state);
            float mid = n / 2.0f; // parent view center line
            // With mid 500 the threshold is 625. Any child farther than that from the center gets
            // the smallest scale.
            float weightScale = 1.25f * mid; // Calculate the zoom threshold through the weight value

            // Zoom in view scale processing
            List<ItemScaleState> itemScaleStates = new ArrayList<>(x());
            for (int i = 0; i < x(); i++) {
                View child = w(i);
                ItemScaleState view = new ItemScaleState();
                view.view = child;
                if (view.view == null) {
                    view.position = -1;
                } else {
                    float mChildWidth = child.getRight() + RecyclerView.n_2.J(child) - (child.getLeft() - RecyclerView.n_2.C(child));
                    float effectiveScaleMid = mChildWidth * 0.5f;
                    float childMid = (child.getLeft() - RecyclerView.n_2.C(child) + child.getRight() + RecyclerView.n_2.J(child)) / 2.0f;
                    float deltaOriginY = Math.abs(mid - childMid);

                    // The distance from the middle of the view to the center of the parent view is greater than the
                    // minimum scaling range. If it exceeds this range, the minimum scaling value will be used
                    float scaleDegree = (Math.min(weightScale, deltaOriginY) - 0) * -0.6f / (weightScale - 0);
                    // Linear mapping of the distance onto a scale from 1.0 at the center down to 0.4

                    view.alpha = Math.min(1.0f, 1 / ((deltaOriginY / (effectiveScaleMid * 2.0f)) * 2));
                    view.scale = 1 + scaleDegree; //Zoom value
                    view.position = RecyclerView.n_2.H(child);

                    int childPosition = P0();
                    child.getMeasuredWidth();
                    child.getMeasuredWidth();
                    // Only the child whose H value equals P0() counts as centered. Children on
                    // either side are treated the same way.
                    if (RecyclerView.n_2.H(child) < childPosition) {
                        view.centered = false;//left.
                    } else if (RecyclerView.n_2.H(child) > childPosition) {
                        view.centered = false;//right.
                    } else {
                        view.centered = true; //middle.
                    }
                }
                itemScaleStates.add(view);
            }

            for (ItemScaleState data : itemScaleStates) {
                boolean isElementSelectionChanged = false;
                if (data.view != null && data.position != -1) {
                    data.view.setScaleX(data.scale);
                    data.view.setScaleY(data.scale);
                    data.view.setAlpha(data.alpha);

                    ViewGroup.LayoutParams mLayoutParams = data.view.getLayoutParams();
                    data.view.findViewById(R.id.itemText);

                    if (mLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                        // A centered child gets the full margin. Others get (int)itemMargin minus
                        // itemMargin * scale, truncated: with margin 4 and scale 0.4 that is 4 -
                        // 1.6 = 2.4, which becomes 2. At scale 1.0 it becomes 0.
                        if (data.centered) {
                            ((ViewGroup.MarginLayoutParams) mLayoutParams).leftMargin = (int) itemMargin;
                            ((ViewGroup.MarginLayoutParams) mLayoutParams).rightMargin = (int) itemMargin;
                        } else {
                            ((ViewGroup.MarginLayoutParams) mLayoutParams).leftMargin = (int) ((int) itemMargin - (itemMargin * data.scale));
                            ((ViewGroup.MarginLayoutParams) mLayoutParams).rightMargin = (int) ((int) itemMargin - (itemMargin * data.scale));
                        }
                    }

                    data.view.setLayoutParams(mLayoutParams);
                    boolean lastElementSelectionState = data.view.isSelected();
                    if (data.centered) {
                        data.view.setSelected(true);
                        data.view.setPadding((int) itemMargin, 0, (int) itemMargin, 0);
                        // The flag is set only on a false-to-true change, so the listener fires
                        // once per newly centered child, not on every scroll step.
                        isElementSelectionChanged = !lastElementSelectionState;
                    } else {
                        data.view.setSelected(false);
                    }

                }

                if (isElementSelectionChanged && listener != null) {
                    listener.onSelectedItemChanged();
                }
            }
            return scrolled;
        } else {
            // When p is not HORIZONTAL, no scrolling is passed to the base class and children are
            // left unchanged.
            return 0;
        }
    }

    public interface ScaleSelectionListener {
        void onSelectedItemChanged();
    }
}
