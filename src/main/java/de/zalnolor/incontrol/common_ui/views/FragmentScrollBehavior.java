/*
 * ScrollingViewBehavior whose h override lets the base class run and then returns true regardless
 * of the base result, while p and j always return false and q and k do nothing.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.zalnolor.zuhauseplus.R;

public class FragmentScrollBehavior extends AppBarLayout.ScrollingViewBehavior {

  public FragmentScrollBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean h(CoordinatorLayout parent, View target, int layoutDirection) {
    if (target.getId() == R.id.container) {
      parent.findViewById(R.id.toolbar);
    }
    super.h(parent, target, layoutDirection);
    return true;
  }

  @Override
  public final boolean p(
      CoordinatorLayout coordinatorLayout,
      View child,
      View directTargetChild,
      View target,
      int nestedScrollAxes,
      int type) {
    return false;
  }

  @Override
  public final void q(
      CoordinatorLayout coordinatorLayout, View child, View target, int type) {
  }

  @Override
  public final void k(
      CoordinatorLayout coordinatorLayout,
      View child,
      View target,
      int dxConsumed,
      int dyConsumed,
      int[] consumed,
      int type) {

  }

  @Override
  public final boolean j(View child, View dependency) {
    return false;
  }
}
