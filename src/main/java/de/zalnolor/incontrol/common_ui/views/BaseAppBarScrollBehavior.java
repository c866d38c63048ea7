/*
 * AppBarLayout behavior whose i override decides, on each call, whether the toolbar may scroll
 * off, then delegates to the base class with the same arguments.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.zalnolor.zuhauseplus.R;

public class BaseAppBarScrollBehavior extends AppBarLayout.Behavior {
  public View container;

  public BaseAppBarScrollBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final boolean i(
      CoordinatorLayout parent,
      AppBarLayout appBarLayout,
      int i,
      int j,
      int k) {

    // The container lookup is retried on each call until it succeeds and is then cached, so a
    // container replaced later is not seen.
    if (container == null) {
      container = parent.findViewById(R.id.container);
    }

    if (container != null) {
      View fixHeight =
          container.findViewWithTag(parent.getResources().getString(R.string.fixHeightTag));

      Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar);
      AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();

      // With no view tagged fixHeightTag the toolbar scrolls away and re-enters on any reverse
      // scroll; with such a view its flags are cleared and the bar is expanded with animation.
      if (fixHeight == null) {
        layoutParams.setScrollFlags(
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
      } else {
        layoutParams.setScrollFlags(0);
        appBarLayout.setExpanded(true, true);
      }
    }

    return super.i(
        parent, appBarLayout, i, j, k);
  }
}
