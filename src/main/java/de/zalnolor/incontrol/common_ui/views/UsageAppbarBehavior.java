/*
 * An app bar scroll behavior that only accepts nested scrolls from a NestedScrollView or from the
 * view with the meter readings recycler id. It hands pre-scroll events to the base behavior unless
 * the scrolling target is shifted downward. j always returns false.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import de.zalnolor.zuhauseplus.R;

public class UsageAppbarBehavior extends BaseAppBarScrollBehavior {

    public UsageAppbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean j(View child, View dependency) {
        // The cast throws if the child is not an AppBarLayout, even though the method returns
        // false either way.
        AppBarLayout appBarLayout = (AppBarLayout) child;
        return false;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                     @NonNull AppBarLayout child,
                                     @NonNull View directTargetChild,
                                     @NonNull View target,
                                     int nestedScrollAxes,
                                     int type) {
        // Any other target returns false, so its scroll never reaches onNestedPreScroll here.
        return target instanceof NestedScrollView || target.getId() == R.id.meter_readings_recyclerview;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                   @NonNull AppBarLayout child,
                                   @NonNull View target,
                                   int dxConsumed,
                                   int dyConsumed,
                                   int[] consumed,
                                   int type) {
        // While the target is translated downward, base handling is skipped and consumed is left
        // untouched.
        if (target.getTranslationY() > 0) {
            return;
        }

        super.onNestedPreScroll(coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                consumed,
                type);

        int dy = consumed[1];
    }
}
