/*
 * A relative layout that inflates a layout holding a fillable circle and a center label, then
 * animates the circle's fill from a fraction. setProgress turns the fraction into a whole
 * percentage, cancels any animator still running on the circle, and starts a new one from the
 * circle's stored current value to that percentage. It then records the percentage on the circle
 * as its new current value. setCenterText writes straight to the inflated label.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import animators.AnimatorUpdateHandler;

import databinding.LoadingCircleViewBinding;

import de.zalnolor.zuhauseplus.R;

public class LoadingCircleView extends RelativeLayout {
    public FillableCircleView circleView;
    public TextView centerText;

    public LoadingCircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Both fields are only assigned outside the layout editor, and both setters below rely on
        // them being set.
        if (!isInEditMode()) {
            LoadingCircleViewBinding binding =
                    (LoadingCircleViewBinding) DataBindingUtil.inflate(
                            LayoutInflater.from(getContext()),
                            R.layout.loading_circle_view,
                            this,
                            true,
                            null
                    );

            this.circleView = binding.fillableCircle;
            this.centerText = binding.centerText;
        }
    }

    public final void setProgress(double progress) {
        FillableCircleView circle = this.circleView;
        // The cast truncates toward zero, so 0.456 becomes 45 and 1.0 becomes 100.
        int percent = (int) (progress * 100.0);
        double value = percent;
        // Only a positive percentage that differs from the last stored one animates; 0, negative
        // values and repeats leave the circle as it is.
        if (value > 0.0 && value != circle.currentValue) {
            // animate from the currently shown value to the new percentage
            ValueAnimator runningAnimator = circle.animator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
                circle.animator = null;
            }
            // The progress is reset before the new animator exists, so each update starts counting
            // from the beginning of this run.
            circle.animationProgress = 0.0F;
            circle.animator = ValueAnimator.ofFloat((float) circle.currentValue, percent);
            circle.animator.setDuration(circle.animationDuration);
            circle.animator.addUpdateListener(new AnimatorUpdateHandler(circle, 2));
            circle.animator.addListener(new FillAnimatorListener(circle));
            circle.animator.start();
            // The target is stored right after start, so a call during the animation starts its
            // next run from this target, not from the value on screen.
            circle.currentValue = value;
        }
    }

    public void setCenterText(String centerText) {
        this.centerText.setText(centerText);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
