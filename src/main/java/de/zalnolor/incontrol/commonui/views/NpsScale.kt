/*
 * A seek bar for a score whose thumb is a bitmap drawn from a small text layout showing the score.
 * init inflates the bar and a detached thumb layout, pads the bar, installs an invisible thumb for
 * score 0 and hands change events to NpsSeekBarListener together with this view.
 * createThumbDrawable can be called again to draw the thumb for another score. A
 * ScoreSelectedListener is held in the public scoreListener.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toDrawable
import app.databinding.SeekBarBinding
import app.databinding.SingleTextBinding
import de.zalnolor.zuhauseplus.R
import app.ui3.NpsSeekBarListener

class NpsScale(context: Context, attrs: AttributeSet?)
  : ConstraintLayout(context, attrs) {

  companion object {
    private const val DEFAULT_SCORE = 0
  }

  val binding: SeekBarBinding
  /**
   * Inflated without a parent and never added to the hierarchy. It serves only as a template that
   * createThumbDrawable draws from.
   */
  val thumbViewBinding: SingleTextBinding

  fun interface ScoreSelectedListener {
    fun onScoreSelected(score: Int)
  }

  var scoreListener: ScoreSelectedListener? = null

  init {
    val inflater = LayoutInflater.from(context)
    binding = SeekBarBinding.inflate(inflater, this, true)
    thumbViewBinding = SingleTextBinding.inflate(inflater)

    with(binding.seekBar) {
      setPaddingRelative(
          resources.getDimensionPixelSize(R.dimen.nps_scale_thumb_padding_horizontal),
          0,
          resources.getDimensionPixelSize(R.dimen.nps_scale_thumb_padding_horizontal),
          resources.getDimensionPixelSize(R.dimen.nps_scale_thumb_padding_bottom)
      )
      thumb = createThumbDrawable(DEFAULT_SCORE)
      // Alpha 0 keeps the initial thumb invisible even though it is installed.
      thumb.alpha = 0
      setOnSeekBarChangeListener(NpsSeekBarListener(this@NpsScale))
    }
  }

  /**
   * Reuses the single thumb layout on each call. It sets the text, measures the layout without
   * constraints, lays it out at the measured size and draws it into an ARGB_8888 bitmap, so the
   * bitmap is exactly as large as the text needs.
   */
  fun createThumbDrawable(score: Int): BitmapDrawable {
    val thumbRoot: View = with(thumbViewBinding) {
      root.apply {
        titleView.text = score.toString()
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
      }
    }

    val thumbBitmap =
        Bitmap.createBitmap(thumbRoot.measuredWidth, thumbRoot.measuredHeight, Bitmap.Config.ARGB_8888)
            .apply { thumbRoot.layout(0, 0, width, height) }
            .apply { thumbRoot.draw(Canvas(this)) }

    return thumbBitmap.toDrawable(resources)
  }

  /**
   * The minimum label goes into valueText, while setMaxScoreLabel writes titleText.
   */
  fun setMinScoreLabel(labelText: String?) {
    binding.valueText.text = labelText
  }

  fun setMaxScoreLabel(labelText: String?) {
    binding.titleText.text = labelText
  }

  fun setOnScoreSelectedListener(listener: ScoreSelectedListener?) {
    scoreListener = listener
  }
}
