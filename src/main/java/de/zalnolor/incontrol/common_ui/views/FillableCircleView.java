/*
 * Draws a circle filled to a progress percentage with a wavy top edge that drifts right. onMeasure
 * builds the circular clip path and sizes the wave's start offset and segment count from the width
 * and animateTime; onDraw paints the base circle, then a closed wave path whose line sits at
 * progress/100 of the height, shifted by the accumulated waveShift and clipped to the circle.
 * Above 100 with showOverflow set, the excess is filled with a repeating texture.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.res.ResourcesCompat;

import de.zalnolor.incontrol.helpers.DimensionUtils;
import de.zalnolor.zuhauseplus.R;

import attrs.StyleableAttributes;

public class FillableCircleView extends View {
    public static final int DEFAULT_ANIMATE_TIME = 0;
    /**
     * Progress is a percentage: 100 fills the circle and values above it count as overflow.
     */
    private static final double MAX = 100.0;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final Path wavePath = new Path();
    public final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final BitmapShader textureShader;
    public final Path circlePath = new Path();
    public final float waveWidth;
    public final float waveAmplitude;
    public final float waveStep;
    public final ValueAnimator waveAnimator;
    public ValueAnimator fillAnimator;
    public double maxProgressScale = 0.0;
    public double progress = 0.0;
    public float waveShift = 0.0f;
    public float waveStartOffset;
    public int waveCount;
    public int animateTime;
    public int foregroundColor;
    public int backgroundColor;
    public boolean showOverflow = false;

    public FillableCircleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        clipPaint.setAntiAlias(true);
        clipPaint.setDither(true);
        clipPaint.setColor(0xFFFFFFFF);
        clipPaint.setStyle(Paint.Style.FILL);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        foregroundColor =
                ResourcesCompat.getColor(
                        getResources(), R.color.circle_foreground_color, context.getTheme());
        backgroundColor =
                ResourcesCompat.getColor(
                        getResources(), R.color.circle_background_color, context.getTheme());
        waveWidth = DimensionUtils.dpToPx(getContext(), 30);
        waveAmplitude = DimensionUtils.dpToPx(getContext(), 17);
        waveStep = DimensionUtils.dpToPx(getContext(), 7);
        waveAnimator = ValueAnimator.ofFloat(waveAmplitude, 0);
        animateTime = getContext().getResources().getInteger(R.integer.animation_time_fillablecircle);

        waveAnimator.setInterpolator(new AccelerateInterpolator());
        waveAnimator.setDuration(animateTime);
        // The hardware layer gives the view its own buffer, so the DST_IN clip paint used before
        // API 26 masks only this view's pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        if (attrs != null) {
            TypedArray a =
                    getContext().obtainStyledAttributes(attrs, StyleableAttributes.FillableCircleView);
            // Styleable index 1 is the foreground and index 0 the background; the color resources
            // read above are the fallbacks.
            foregroundColor = a.getColor(1, foregroundColor);
            backgroundColor = a.getColor(0, backgroundColor);
            a.recycle();
        }
        Bitmap shaderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.usage_pattern);
        textureShader =
                new BitmapShader(shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    private int getBackgroundColor() {
        return backgroundColor;
    }

    private int getForegroundColor() {
        return foregroundColor;
    }

    public void setShowOverflow(boolean showOverflow) {
        this.showOverflow = showOverflow;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        wavePath.reset();
        // The paint is reused across draws, so a shader or filter left from an overflow frame is
        // cleared first.
        fillPaint.setShader(null);
        // Exactly 100 with showOverflow paints base and wave in foreground, a full circle; above
        // 100 the wave uses the texture over a foreground base.
        if (progress >= MAX && showOverflow) {
            fillPaint.setColor(getForegroundColor());
        } else {
            fillPaint.setColor(getBackgroundColor());
        }
        fillPaint.setColorFilter(null);

        float radius = getHeight() / 2.0f;
        // API 26 and up clip the canvas here; older versions mask afterwards by drawing circlePath
        // with clipPaint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(circlePath);
        }

        canvas.drawCircle(radius, radius, radius, fillPaint);
        if (progress > MAX && showOverflow) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setShader(textureShader);
        } else {
            fillPaint.setColor(getForegroundColor());
        }

        // for wave
        float rectBottom = getHeight();

        // With height 200, progress 40 gives rectTop 120; progress 130 with showOverflow becomes
        // 30 and rectTop 140, while 130 without it gives rectTop -60, above the view, so the wave
        // covers all of it.
        double visualProgress = progress;
        if (visualProgress > MAX && showOverflow) {
            visualProgress -= MAX;
        }

        double relProgress = visualProgress / MAX;
        float rectTop = getHeight() - (float) relProgress * getHeight();

        float prevWaveValueScale = (float) (progress / maxProgressScale);
        float waveValue = prevWaveValueScale;

        // AccelerateInterpolator squares its input, so progress 50 of maxProgressScale 100 gives 1
        // - 0.25 and an amplitude of 0.75 waveAmplitude; when progress equals maxProgressScale the
        // wave is flat.
        float amplitude =
                waveAmplitude * (1.0f - waveAnimator.getInterpolator().getInterpolation(waveValue));

        // The path starts bottom-left and alternates crest and trough control points; with
        // waveCount 26, i runs 1 to 23 for 12 segments ending at 24 waveWidth, and the last drops
        // to the bottom at 27 waveWidth.
        wavePath.moveTo(0, rectBottom);
        int endX = waveCount - 1;
        boolean isPeak = true;
        for (int i = 1; i < endX; i += 2) {
            float controlY = isPeak ? rectTop - amplitude : rectTop + amplitude;
            isPeak = !isPeak;
            wavePath.quadTo(i * waveWidth, controlY, (i + 1) * waveWidth, rectTop);
        }

        float controlY = isPeak ? rectTop - amplitude : rectTop + amplitude;
        wavePath.quadTo(waveCount * waveWidth, controlY, (waveCount + 1) * waveWidth, rectBottom);

        // waveShift grows by waveStep on every draw and is never reset here, so the path keeps
        // moving right.
        waveShift += waveStep;
        wavePath.offset(waveStartOffset + waveShift, 0);
        wavePath.close();

        canvas.drawPath(wavePath, fillPaint);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            canvas.drawPath(circlePath, clipPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        bounds.set(0, 0, MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        float size = (float) MeasureSpec.getSize(widthMeasureSpec);
        float radius = size / 2.0f;
        circlePath.reset();
        circlePath.addCircle(
                radius,
                radius,
                radius,
                Path.Direction.CCW);
        // With waveStep 7, waveWidth 30, width 200 and animateTime 1000, the offset is -560, the
        // cycle 200 + 560 + 30 = 790 and waveCount 26.
        waveStartOffset = -((animateTime / 1000.0f) * waveStep * 80);
        float waveCycle = size + (-waveStartOffset) + waveWidth;
        waveCount = (int) (waveCycle / waveWidth);
    }

    /**
     * Only stores the value; the start offset and waveCount pick it up at the next onMeasure, and
     * waveAnimator keeps its constructor duration.
     */
    public void setAnimateTime(int animateTime) {
        this.animateTime = animateTime;
    }

    public void setProgressListener(ProgressListener progressListener) {
    }

    public interface ProgressListener {
        void onFillComplete();

        void onFillReset();
    }
}
