/*
 * A selectable option row for one meter type, with a radio button, an icon and a title. init
 * inflates the layout and reads default texts and an icon from the MeterTypeOptionBox styleable.
 * The meterType read there is then replaced by the constructor argument. setClickListener reports
 * that meterType to the listener, and setChecked toggles the radio button.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RadioItemBinding
import de.zalnolor.zuhauseplus.R
import app.ui2.setOptionalClickListener

class MeterTypeOptionBox(context: Context, meterType: Int)
  : ConstraintLayout(context, null) {

  companion object {
    private const val DEFAULT_INDEX = 0
  }

  @JvmField val binding: RadioItemBinding

  private var meterType = DEFAULT_INDEX

  init {
    val inflater = LayoutInflater.from(context)
    binding = RadioItemBinding.inflate(inflater, this, true)

    // With null attrs, only theme and default values are read. Index 0 is the value, 1 the icon, 2
    // the status and 3 the type.
    context.obtainStyledAttributes(null, R.styleable.MeterTypeOptionBox, 0, 0)
        .apply {
          this@MeterTypeOptionBox.meterType = getInt(
              3,
              DEFAULT_INDEX
          )
          val status = getString(2)
          val value = getString(0)
          val icon = getResourceId(
              1,
              R.drawable.counter_type_analog_black
          )
          with(binding) {
            // The title reads "status: value" with the "status:" prefix in bold. If either string
            // is missing, String.format prints "null" in its place.
            titleText.text = String.format("%s: %s", status, value)
            titleText.setBoldedText(String.format("%s:", status))
            setMeterTypeIcon(icon)
          }
        }.recycle()

    // Replaces the type read from the styleable, so the constructor argument always wins.
    this.meterType = meterType
  }

  fun setClickListener(listener: ClickListener) {
    // The lambda reads meterType at click time, not when the listener is registered.
    binding.optionBox.setOptionalClickListener { listener.onOptionSelected(meterType) }
  }

  fun setDescription(description: String?) {
    binding.titleText.text = description
  }

  fun setMeterTypeIcon(@DrawableRes iconResId: Int) {
    binding.icon.setImageResource(iconResId)
  }

  fun setChecked(checked: Boolean) {
    binding.radioButton.isChecked = checked
    invalidate()
  }

  fun interface ClickListener {
    fun onOptionSelected(meterType: Int)
  }
}
