/*
 * onMeasure must run before drawing, because it builds the circular clip path and derives
 * waveOffset and waveCount from the width, which onDraw then uses to lay out the wave. Each onDraw
 * paints a full circle, then a closed path of alternating quadratic curves at the fill height,
 * moved right by a phase that advances on every call. The wave flattens as progress nears
 * maxProgress. The round shape comes from clipping on API 26 and up, or from a DST_IN mask below
 * that.
 */
package de.zalnolor.incontrol.commonui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import de.zalnolor.zuhauseplus.R
import de.zalnolor.incontrol.helpers.dpToFloat

/**
 * A circle which is filled up to [progress] (relative to a maximum value of 100) with a wave shaped surface,
 * similar to a circle progress bar.
 *
 * The colors of the filled area and the background can be set as XML attributes.
 * With [showOverflow], a progress above 100 is drawn with a pattern.
 */
class FillableCircleView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet, 0, 0) {

    private var fillColor = 0

    private var backgroundColor = 0

    private val maxValue: Double = 100.0

    /**
     * Divisor of the amplitude ratio in onDraw; at its default of 0 the ratio becomes infinite, or
     * NaN when progress is also 0.
     */
    var maxProgress: Double = 0.0

    /**
     * Fill level where 100 is full; values above 100 change the drawing only when showOverflow is
     * set.
     */
    var progress: Double = 0.0

    // listeners are ignored
    var progressListener: ProgressListener?
        get() = null
        set(value) {}

    var animateTime: Int = 0

    private val fillPaint: Paint
    private val bounds: RectF = RectF()
    private val wavePath: Path
    private val maskPaint: Paint
    private val clipPath: Path
    private val waveAmplitude: Float
    private val waveWidth: Float
    var waveCount: Int = 0
    var waveOffset: Float = 0f
    /**
     * Grows by waveSpeed on every onDraw with no upper bound, so the wave keeps drifting right for
     * as long as the view redraws.
     */
    var wavePhase: Float = 0f
    private val waveSpeed: Float
    private val shader: BitmapShader
    var showOverflow: Boolean = false

    internal var animator: ValueAnimator? = null
    /**
     * Used in onDraw only for its interpolator, which maps the fill ratio to how much the wave
     * amplitude shrinks.
     */
    private val progressAnimator: ValueAnimator

    companion object {

        const val DEFAULT_VALUE = 0
    }

    init {
        fillColor = ResourcesCompat.getColor(resources, R.color.circle_foreground_color, context.theme)
        backgroundColor = ResourcesCompat.getColor(resources, R.color.circle_background_color, context.theme)
        animateTime = context.resources.getInteger(R.integer.animation_time_fillablecircle)

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            isDither = true
        }

        wavePath = Path()
        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
        clipPath = Path()
        waveAmplitude = context.dpToFloat(17f)
        waveWidth = context.dpToFloat(30f)
        waveSpeed = context.dpToFloat(7f)
        progressAnimator =
            ValueAnimator.ofFloat(waveAmplitude, 0f).apply {
                interpolator = AccelerateInterpolator()
                duration = animateTime.toLong()
            }

        // The view's own off-screen layer lets the DST_IN mask, used below API 26, cut away only
        // this view's pixels outside the circle.
        setLayerType(LAYER_TYPE_HARDWARE, null)

        // When XML attributes are given, they override the resource colors read above.
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.FillableCircleView)
            fillColor = typedArray.getColor(
                1,
                fillColor
            )
            backgroundColor = typedArray.getColor(
                0,
                backgroundColor
            )
            typedArray.recycle()
        }

        val patternBitmap = BitmapFactory.decodeResource(resources, R.drawable.usage_pattern)
        shader = BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }

    override fun onDraw(canvas: Canvas) {
        wavePath.reset()

        fillPaint.shader = null
        // The base circle takes the fill color once it counts as full with overflow shown,
        // otherwise the background color.
        fillPaint.color = if (progress >= 100 && showOverflow) fillColor else backgroundColor
        fillPaint.colorFilter = null
        // The circle is centered at (radius, radius) with radius taken from the height, so it
        // matches clipPath, which uses the width, only when the view is square.
        val radius = height / 2f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(clipPath)
        }
        canvas.drawCircle(radius, radius, radius, fillPaint)

        // For overflow, the tiled pattern shader replaces the solid color for the wave.
        if (progress > 100 && showOverflow) {
            fillPaint.style = Paint.Style.FILL
            fillPaint.shader = shader
        } else {
            fillPaint.color = fillColor
        }

        val bottom = height.toFloat()
        // For example, height 200 and progress 40 give top 120; with showOverflow, progress 130
        // uses the excess 30 and gives top 140.
        val top = height - (
                if (progress > 100 && showOverflow) progress - 100 else progress
                ).div(maxValue).toFloat() * height

        // AccelerateInterpolator squares the ratio, so progress 50 of maxProgress 100 gives 1 -
        // 0.25, which is 75 percent of waveAmplitude; at maxProgress the surface is flat.
        val amplitude =
            (1 - progressAnimator.interpolator.getInterpolation(progress.div(maxProgress).toFloat())) * waveAmplitude
        wavePath.moveTo(0f, bottom)
        var up = true
        // Each step adds half a wave that ends on the surface line at an even multiple of
        // waveWidth, with its control point alternately above and below; for waveCount 6, i takes
        // the values 1 and 3, ending at 4 × waveWidth.
        for (i in 1 until waveCount - 1 step 2) {
            val isUp = up
            wavePath.quadTo(
                i * waveWidth,
                if (isUp) top - amplitude else top + amplitude,
                (i + 1) * waveWidth,
                top
            )
            up = !isUp
        }
        // The last curve drops back to the bottom past the right edge, and close() joins it to the
        // start so the area below the wave is filled.
        wavePath.quadTo(
            waveCount * waveWidth,
            if (up) top - amplitude else top + amplitude,
            (waveCount + 1) * waveWidth,
            bottom
        )
        wavePhase += waveSpeed
        wavePath.offset(waveOffset + wavePhase, 0f)
        wavePath.close()
        canvas.drawPath(wavePath, fillPaint)

        // Below API 26, the DST_IN mask keeps only what lies inside the circle path.
        if (Build.VERSION.SDK_INT < 26) {
            canvas.drawPath(clipPath, maskPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        bounds.set(
            0f,
            0f,
            MeasureSpec.getSize(widthMeasureSpec).toFloat(),
            MeasureSpec.getSize(heightMeasureSpec).toFloat()
        )
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val radius = width / 2f
        // The clip circle is rebuilt from the measured width, so it follows size changes.
        clipPath.reset()
        clipPath.addCircle(radius, radius, radius, Path.Direction.CCW)
        // The path is shifted left by velocity and made long enough to span the width plus
        // velocity plus one waveWidth. For example, waveSpeed 21 px and animateTime 1000 ms give
        // 21 × 1 × 80 = 1680, and width 600 with waveWidth 90 gives waveCount (600 + 1680 + 90) /
        // 90 = 26.
        val velocity: Float = waveSpeed * (animateTime / 1_000f) * 80f
        waveOffset = -velocity
        waveCount = ((width + velocity + waveWidth) / waveWidth).toInt()
    }

    /** The fill level by the name LoadingCircleView sets it: [progress]. */
    var fillValue: Double
        get() = progress
        set(value) {
            progress = value
        }

    /** The running fill animation, so a new one can stop it. */
    var fillAnimator: ValueAnimator?
        get() = animator
        set(value) {
            animator = value
        }

    /** The wave's travel, started again with each fill animation. */
    var animationProgress: Float
        get() = wavePhase
        set(value) {
            wavePhase = value
        }

    /**
     * Duration from the animation_time_fillablecircle resource, read once in init.
     */
    val animationDuration: Long
        get() = animateTime.toLong()

    interface ProgressListener {
        fun onFillStart()
        fun onFillEnd()
    }
}
