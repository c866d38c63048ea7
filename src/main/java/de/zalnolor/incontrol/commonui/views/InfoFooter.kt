/*
 * Renders a footer with an icon and a label that says how current a meter reading is. Callers pass
 * a MeterReadingState, the reading's age in days and an up-to-date flag to setMeterReadingState.
 * That method inverts the flag and hands everything to showLatestMeterReading, which calls one of
 * the ViewContract methods on presenter.view; the presenter is built with this view. OFFLINE and
 * IMPLAUSIBLE each show a tinted warning with a rotating icon, while PLAUSIBLE picks a label by
 * the reading's age.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.databinding.ImageTextBaseBinding
import de.zalnolor.zuhauseplus.R
import app.util.proto.MeterReadingState
import app.ui3.ViewContract
import app.ui3.ViewPresenter

class InfoFooter(
    context: Context,
    attrs: AttributeSet?
    ) : LinearLayout(context, attrs), ViewContract {

  /**
   * Inflated in init and attached to this layout, so icon, label and container live inside the
   * footer.
   */
  private val binding: ImageTextBaseBinding

  private val presenter = ViewPresenter(this)

  init {
    val inflater = LayoutInflater.from(context)
    binding = ImageTextBaseBinding.inflate(inflater, this, true)
  }

  /**
   * Used for OFFLINE. It shows the sync warning through showWarning, then makes the icon visible
   * and starts the R.anim.rotation animation on it.
   */
  override fun showPlaceholder() {
    val warningMessage = resources.getString(R.string.infofooter_warning_sync)
    showWarning(warningMessage)

    with(binding) {
      icon.visibility = View.VISIBLE
      icon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotation))
    }
  }

  /**
   * Used for IMPLAUSIBLE. The icon handling is the same as in showPlaceholder, but the warning
   * text is the validation message.
   */
  override fun hidePlaceholder() {
    val warningMessage = resources.getString(R.string.infofooter_warning_validation)
    showWarning(warningMessage)

    with(binding) {
      icon.visibility = View.VISIBLE
      icon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotation))
    }
  }

  /**
   * Used when a plausible reading is younger than one day (diff below 1). Only the text changes,
   * so the style and tint from any earlier call stay as they were.
   */
  override fun showErrorState() {
    val errorMessage = resources.getString(R.string.latest_meter_reading_less_than_one_day_old)
    binding.label.text = errorMessage
  }

  override fun setProgress(days: Int) {
    // This is the only branch that switches the label to the error style. It runs when
    // isMaxProgress is true, that is, when the data is not up to date.
    TextViewCompat.setTextAppearance(binding.label, R.style.InfoFooter_Error)
    val progressMessage = resources.getString(R.string.latest_meter_reading_more_than_one_day_old, days.toString())
    binding.label.text = progressMessage
  }

   /**
    * Shows the same day-count message as setProgress but leaves the current text style untouched.
    */
   override fun setMaxProgress(days: Int) {
     val progressMessage = resources.getString(R.string.latest_meter_reading_more_than_one_day_old, days.toString())
     binding.label.text = progressMessage
   }

  /**
   * Used when diff is exactly 1.
   */
  override fun reset() {
    val defaultMessage = resources.getString(R.string.latest_meter_reading_one_day_old)
    binding.label.text = defaultMessage
  }

  fun showLatestMeterReading(
      latestMeterReadingState: MeterReadingState,
      diff: Int,
      isMaxProgress: Boolean
  ) =
      presenter.view.run {
        // Example: PLAUSIBLE with diff 3 and isMaxProgress true goes to setProgress(3), which
        // gives the error style and a message containing "3". The same input with isMaxProgress
        // false goes to setMaxProgress(3).
        when (latestMeterReadingState) {
          MeterReadingState.OFFLINE -> showPlaceholder()
          MeterReadingState.IMPLAUSIBLE -> hidePlaceholder()
          MeterReadingState.PLAUSIBLE -> when {
            diff < 1 -> showErrorState()
            diff == 1 -> reset()
            isMaxProgress -> setProgress(diff)
            else -> setMaxProgress(diff)
          }
          // The tiles' other states leave the footer as it is.
          else -> Unit
        }
      }

  /**
   * The tiles' footer: data older than the update interval shows the error style.
   */
  fun setMeterReadingState(meterReadingState: MeterReadingState, dataAgeInDays: Int, isDataUpToDate: Boolean) =
      showLatestMeterReading(meterReadingState, dataAgeInDays, !isDataUpToDate)

  /**
   * Tints the container background with the warning colour and applies the warning text style
   * before setting the text. No other method here resets the tint.
   */
  fun showWarning(text: String) {
    binding.container.backgroundTintList =
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.background_infofooter_warning))
    TextViewCompat.setTextAppearance(binding.label, R.style.InfoFooter_Warning)
    binding.label.text = text
  }

}
