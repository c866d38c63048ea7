/*
 * Renders one legend entry of a cost circle by inflating its binding into itself. The symbol's
 * shape is read once from the symbolShape XML attribute, and its color, label, amount and header
 * are set afterwards through separate setters. setValue writes to amountText and setHeader to
 * valueText.
 */
package de.zalnolor.incontrol.commonui.views.costcircle

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.databinding.CurrencyDisplayBinding
import de.zalnolor.zuhauseplus.R

/**
 * This view renders a single legend entry for a cost circle.
 */
class CostCircleLegendItem(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0, 0) {

    val binding: CurrencyDisplayBinding = CurrencyDisplayBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The typed array is recycled once the drawable has been read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CostCircleLegendItem, 0, 0)

        // If the attribute is missing, getDrawable returns null and the icon is left with no
        // background.
        val shapeDrawable = attributes.getDrawable(R.styleable.CostCircleLegendItem_symbolShape)
        binding.iconView.background = shapeDrawable

        attributes.recycle()
    }

    fun setExplanation(explanation: String?) {
        with(binding.labelText) {
            // Null hides the label, and a later non-null text makes it visible again.
            if (explanation == null) {
                visibility = View.GONE
            } else {
                text = explanation
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Tints the symbol with the given color resource.
     */
    fun setSymbolColor(@ColorRes colorRes: Int) {
        // Tinting the background colors the shape drawn from XML, and valueOf uses the same color
        // for every state.
        binding.iconView.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                colorRes
            )
        )
    }

    fun setValue(value: String?) {
        binding.amountText.text = value
    }

    fun setHeader(header: String?) {
        binding.valueText.text = header
    }
}
