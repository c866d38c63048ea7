/*
 * Score picker view: the constructor inflates the layout and gives every child of scoreContainer a
 * click listener whose ScoreSelectionConsumer holds this view and the child's zero-based index as
 * its score. The listener to inform is kept in scoreListener through setOnScoreSelectedListener,
 * and a LifecycleHelper is disposed when the view leaves the window.
 */
package de.zalnolor.incontrol.common_ui.views;

import util.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.zalnolor.zuhauseplus.R;

import listeners.ConsumerClickListener;

import presentation.ScoreSelectionConsumer;

import databinding.CustomerSatisfactionScaleBinding;

import lifecycle.LifecycleHelper;

public class CustomerSatisfactionScale extends ConstraintLayout {

  // region -- constant fields ----------------------------------------------------------------

  public static final int DEFAULT_SCORE = 0;

  // endregion

  // region -- assisted fields -----------------------------------------------------------------

  public ScoreSelectedListener scoreListener;

  // endregion

  // region -- internal fields -----------------------------------------------------------------

  public final LifecycleHelper lifecycleHelper = new LifecycleHelper(0);
  public final CustomerSatisfactionScaleBinding binding;

  // endregion

  // region -- constructors -------------------------------------------------------------------

  public CustomerSatisfactionScale(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    binding = CustomerSatisfactionScaleBinding.inflate(LayoutInflater.from(context), this, true);
    // Scores follow child order: with five children the first maps to 0 and the last to 4, so
    // reordering the layout changes the scores, and children added after construction get no
    // listener.
    for (int index = 0; index < binding.scoreContainer.getChildCount(); ++index) {
      View scoreView = binding.scoreContainer.getChildAt(index);
      int currentScore = index;
      ScoreSelectionConsumer clickConsumer = new ScoreSelectionConsumer(this, currentScore);
      ViewUtils.setClickListener(new ConsumerClickListener(clickConsumer, 2), scoreView);
    }
  }

  // endregion

  // region -- lifecycle methods ------------------------------------------------------------------

  @Override
  public final void onDetachedFromWindow() {
    // The helper is final and created once, so after a detach the same disposed instance remains
    // if the view is attached again.
    lifecycleHelper.dispose();
    super.onDetachedFromWindow();
  }

  // endregion

  // region -- public methods ---------------------------------------------------------------------

  public void setOnScoreSelectedListener(ScoreSelectedListener scoreListener) {
    // Only one listener is held; each call replaces the previous one.
    this.scoreListener = scoreListener;
  }

  // endregion

  // region -- helper interfaces ----------------------------------------------------------------

  public interface ScoreSelectedListener {

  }

  // endregion
}
