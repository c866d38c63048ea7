/*
 * Shows a formatted integer between two buttons and enables each button only while a step in its
 * direction stays within min and max. bind sets the value and its label, then attaches
 * StepperDecrementListener and StepperIncrementListener, each given the bounds, the callback and
 * this view.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconTextBinding
import app.ui2.setOptionalClickListener
import app.forecast.ForecastFormatter
import app.ui3.StepperDecrementListener
import app.ui3.StepperIncrementListener

class Stepper(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

  companion object {
    private const val DEFAULT_INDEX = 0
  }

  @JvmField val binding: IconTextBinding

  /**
   * Public and mutable, so the step listeners can read and change it. The label and button states
   * are refreshed only where code calls ForecastFormatter and updateButtonStates.
   */
  @JvmField var value: Int = DEFAULT_INDEX

  fun interface StepListener {
    fun onValueChanged(value: Int)
  }

  init {
    val inflater = LayoutInflater.from(context)
    binding = IconTextBinding.inflate(inflater, this, true)
  }

  fun bind(
      listener: StepListener?,
      min: Int,
      max: Int,
      initialValue: Int
  ) {
    value = initialValue

    binding.label.text = ForecastFormatter.format(value)

    updateButtonStates(min, max)

    binding.decreaseButton.setOptionalClickListener(StepperDecrementListener(min, max, listener, this))
    // The increment listener receives max before min, the reverse of the argument order used for
    // the decrement listener.
    binding.increaseButton.setOptionalClickListener(StepperIncrementListener(max, min, listener, this))
  }

  /**
   * With min 0, max 5 and value 5, only decrease stays enabled. When min equals max, both buttons
   * are disabled.
   */
  fun updateButtonStates(min: Int, max: Int) {
    binding.increaseButton.isEnabled = value < max
    binding.decreaseButton.isEnabled = value > min
  }
}
