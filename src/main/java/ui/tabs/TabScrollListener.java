/*
 * Scrolls a TabLayout horizontally to each Integer value a ValueAnimator produces, keeping the
 * vertical scroll at 0, so the tab strip follows the animation.
 */
package ui.tabs;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;

public final class TabScrollListener implements ValueAnimator.AnimatorUpdateListener {

    public final TabLayout tabLayout;

    public TabScrollListener(final TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        tabLayout.scrollTo((Integer) animation.getAnimatedValue(), 0);
    }
}
