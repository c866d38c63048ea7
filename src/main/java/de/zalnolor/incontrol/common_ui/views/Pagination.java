/*
 * A horizontal row of dot views, one per pager page, that marks the selected page with an active
 * drawable. It is wired once to either a ViewPager or a ViewPager2. Setup builds the dots from the
 * adapter's count, registers for page changes and sets isSetUp. Page-change notifications end in
 * selectPage, which swaps the drawables of the old and new selected child and stores the new
 * index. The dot colors come from a boolean styled attribute.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import de.zalnolor.zuhauseplus.R;

import resources.StyleableAttributes;

import java.util.ArrayList;

public class Pagination extends LinearLayout implements ViewPager.OnPageChangeListener {
    public static final int INITIAL_INDEX = 0;

    /**
     * When true, both the active and the inactive dot use their black drawables.
     */
    public boolean useDarkIndicators;

    /**
     * The child index currently drawn as active. It starts at 0 because setup always makes the
     * first dot active.
     */
    public int selectedIndex = INITIAL_INDEX;

    public int indicatorSize;
    public int indicatorSpacing;

    public Context context;

    /**
     * Once set, both setup methods return at once, so dots and listeners are added only one time.
     */
    public boolean isSetUp = false;

    public Pagination(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.context = context;
        this.indicatorSize = this.context.getResources().getDimensionPixelSize(R.dimen.indicator_size);
        this.indicatorSpacing = this.context.getResources().getDimensionPixelSize(R.dimen.distance_between_page_indicator_steps);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Without attributes, useDarkIndicators keeps its default of false.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttributes.Pagination);
            this.useDarkIndicators = a.getBoolean(0, false);
            a.recycle();
        }
    }

    private int getActiveDot() {
        return this.useDarkIndicators ? R.drawable.pagination_dot_active_black : R.drawable.pagination_dot_active;
    }

    private int getInActiveDot() {
        return this.useDarkIndicators ? R.drawable.pagination_dot_inactive_black : R.drawable.pagination_dot_inactive;
    }

    private ViewPager2.OnPageChangeCallback getOnPageChangeCallback() {
        return new ViewPager2.OnPageChangeCallback() {
            // Each position this callback reports goes to selectPage.
            @Override
            public void d(int position) {
                Pagination.this.selectPage(position);
            }
        };
    }

    /**
     * Pager page selections arrive here and go to selectPage.
     */
    @Override
    public void c(int position) {
        selectPage(position);
    }

    @Override
    public void b(int state) {

    }

    @Override
    public void a(float positionOffset, int positionOffsetPixels, int positionOffsetMax) {

    }

    /**
     * Only the leftmost dot gets spacing on both sides; every other dot gets it on the right only.
     * With spacing 8 and three dots, the margins are 8/8, 0/8 and 0/8, so each gap and both ends
     * measure 8 pixels.
     */
    public final void addDot(int indicatorSize, boolean active, boolean isLeftMost) {
        View dot = new View(this.context);
        LayoutParams layoutParams = new LayoutParams(indicatorSize, indicatorSize);
        if (active) {
            dot.setBackgroundResource(getActiveDot());
        } else {
            dot.setBackgroundResource(getInActiveDot());
        }
        if (isLeftMost) {
            layoutParams.setMargins(this.indicatorSpacing, 0, this.indicatorSpacing, 0);
        } else {
            layoutParams.setMargins(0, 0, this.indicatorSpacing, 0);
        }
        addView(dot, layoutParams);
    }

    /**
     * Returns without setting isSetUp when no adapter is present, so a later call can still set up
     * the row. An adapter count of 0 still yields one active dot, because the loop only adds dots
     * from index 1.
     */
    public final void setupWithViewPager(ViewPager viewPager) {
        if (this.isSetUp){
            return;
        }
        if (viewPager.getAdapter() == null) {
            return;
        }
        viewPager.getAdapter().getClass();
        viewPager.getAdapter().getClass();

        // add the active dot for the first page
        addDot(this.indicatorSize, true, true);

        // add inactive dots for all other pages [1 to n]
        for (int i = 1; i < viewPager.getAdapter().getCount(); i++) {
            addDot(this.indicatorSize, false, false);
        }

        // The list is created on first use, before this view is added to it.
        if (viewPager.Q == null) {
            viewPager.Q = new ArrayList<>();
        }
        viewPager.Q.add(this);

        isSetUp = true;
    }

    public final void setupWithViewPager2(ViewPager2 viewPager2) {
        if (this.isSetUp){
            return;
        }
        if (viewPager2.getAdapter() == null) {
            return;
        }
        // An empty adapter returns before isSetUp is set, so the row can be set up later once
        // pages exist.
        if (viewPager2.getAdapter().c() == 0) {
            return;
        }
        int numberOfDots = viewPager2.getAdapter().c();
        if (numberOfDots > 0) {
            // add the active dot for the first page
            addDot(this.indicatorSize, true, true);

            // add dots for all other pages [1 to n]
            for (int i = 1; i < numberOfDots; i++) {
                addDot(this.indicatorSize, false, false);
            }
        }

        ViewPager2.OnPageChangeCallback callback = getOnPageChangeCallback();
        viewPager2.c.a.add(callback);

        // Calling the callback with the current item makes the active dot match a pager that is
        // not on page 0.
        callback.d(viewPager2.getCurrentItem());

        isSetUp = true;
    }

    /**
     * Both the stored index and position must name existing children, since getChildAt returns
     * null outside that range. Selecting the current index deactivates the dot and then
     * reactivates it, so it ends up active.
     */
    public final void selectPage(int position) {
        // unselect the current selected dot
        View currentSelectedDot = getChildAt(this.selectedIndex);
        currentSelectedDot.setBackgroundResource(getInActiveDot());
        currentSelectedDot.requestLayout();

        // show the new selected dot
        View newSelectedDot = getChildAt(position);
        newSelectedDot.setBackgroundResource(getActiveDot());
        newSelectedDot.requestLayout();

        this.selectedIndex = position;
    }

    /**
     * @return number of pages
     */
    public int getPageCount() {
        // Equals the number of dots that setup added.
        return getChildCount();
    }

    public int getSelectedPageIndex() {
        return this.selectedIndex;
    }
}
