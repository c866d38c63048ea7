/*
 * Draws a two-segment chevron whose outer ends share one y value while its middle point has
 * another, and flips it between pointing down (unchecked) and pointing up (checked). setChecked
 * animates the middle point with a ValueAnimator, while setCheckedWithOutAnimation and every size
 * change jump straight to the targets. The targets are derived from the measured height, so
 * onMeasure has to run before either call gives useful positions.
 */
package de.zalnolor.incontrol.application.menu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import de.zalnolor.incontrol.helpers.DimensionUtils;
import de.zalnolor.zuhauseplus.R;

import o9.ChevronAnimationUpdateListener;

/**
 * The view to indicate the state of the expanded header on the menu header view.
 */
public class AnimatedChevron extends View implements Checkable {

    public static final int INITIAL_STATE = 0;

    public boolean checked = false;
    public Path path = new Path();
    public Paint paint = new Paint();
    public RectF bounds = new RectF();

    public int strokeColor = Color.rgb(135, 135, 135);
    public float targetLeftY = 0;
    public float targetMidY = 0;
    /**
     * Starting at -1 means no position has been set yet; together with viewWidth and viewHeight at
     * -1, the first onMeasure always sees a change and places the chevron.
     */
    public float leftY = -1.0F;
    public float midY = -1.0F;
    public float viewWidth = -1.0F;
    public float viewHeight = -1.0F;
    public float inset = 0;
    public int strokeWidthDp = 3;
    public ValueAnimator animator;

    public int animationDuration = 1000;

    public AnimatedChevron(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width doubles as the inset from every edge so the line is not clipped; at 3dp
        // and density 3 that is 9px.
        inset = DimensionUtils.dpToPx(context, strokeWidthDp);
        paint.setStrokeWidth(inset);
        paint.setColor(strokeColor);
        animationDuration = getResources().getInteger(R.integer.animation_header_rollout);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        float hMiddle = bounds.width() / 2;
        path.reset();
        path.moveTo(inset, leftY);
        path.lineTo(hMiddle, midY);
        path.lineTo(viewWidth - inset, leftY);
        canvas.drawPath(path, paint);
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        bounds.set(0, 0, MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

        // Only a real size change resets the goals, and it does so without animation so a relayout
        // never replays the flip.
        if (viewWidth != bounds.width() || viewHeight != bounds.height()) {
            viewWidth = bounds.width();
            viewHeight = bounds.height();
            setupGoals(false);
        }
    }

    @Override
    public void setChecked(boolean newChecked) {
        checked = newChecked;
        setupGoals(true);
    }

    public void setCheckedWithOutAnimation(boolean newChecked) {
        checked = newChecked;
        setupGoals(false);
    }

    /**
     * Computes the target positions of the chevron for the current state
     * and either jumps to them or animates the middle point towards them.
     */
    public void setupGoals(boolean animated) {
        // Example with height 30px and inset 9px: unchecked puts the ends at y 9 and the middle at
        // 21 (a V pointing down), and checked swaps them to ends at 21 and middle at 9.
        if (checked) {
            targetLeftY = bounds.height() - inset;
            targetMidY = inset;
        } else {
            targetLeftY = inset;
            targetMidY = bounds.height() - inset;
        }
        if (!animated) {
            midY = targetMidY;
            leftY = targetLeftY;
            invalidate();
            return;
        }
        // Nothing happens if the chevron already sits at its targets. Otherwise any running
        // animation is cancelled first so two animators never drive the middle point at once. When
        // only the end height differs, the ends jump directly.
        if (!(targetLeftY == leftY && targetMidY == midY)) {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            if (midY != targetMidY) {
                animator = ValueAnimator.ofFloat(midY, targetMidY);
                animator.setDuration(animationDuration);
                animator.addUpdateListener(new ChevronAnimationUpdateListener(this, 3));
                animator.start();
            } else {
                leftY = targetLeftY;
                invalidate();
            }
        }
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }
}
