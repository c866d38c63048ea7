/*
 * Info box that inflates an icon-and-label layout into itself and configures it once from two
 * styled attributes. The text attribute fills the label. A boolean attribute, false by default,
 * both shows the icon and chooses the container's vertical padding. setText and setTextColor
 * change the label afterwards.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.databinding.ImageTextBinding
import de.zalnolor.zuhauseplus.R

class AttentionInfoBox(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {

    private val binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = with(context) { obtainStyledAttributes(attrs, R.styleable.AttentionInfoBox, 0, 0) }

        // A missing text attribute yields null, which leaves the label empty.
        val text = typedArray.getString(0)
        setText(text)

        val shouldDistributeExtraSpaceOnTop =
            typedArray.getBoolean(1, false)

        binding.icon.isVisible = shouldDistributeExtraSpaceOnTop
        // Start and end padding are fixed. Top and bottom share one dimension: default_margin when
        // the icon is shown, half_double_margin when it is not.
        binding.container.setPaddingRelative(
            context.resources.getDimensionPixelSize(R.dimen.default_margin_scalable),
            context.resources.getDimensionPixelSize(
                if (shouldDistributeExtraSpaceOnTop)
                    R.dimen.default_margin
                else
                    R.dimen.half_double_margin
            ),
            context.resources.getDimensionPixelSize(R.dimen.default_margin_scalable),
            context.resources.getDimensionPixelSize(
                if (shouldDistributeExtraSpaceOnTop)
                    R.dimen.default_margin
                else
                    R.dimen.half_double_margin
            ),
        )
        // Recycled only after both attributes have been read.
        typedArray.recycle()
    }

    fun setText(text: String?) {
        binding.label.text = text
    }

    fun setTextColor(color: Int) {
        binding.label.setTextColor(color)
    }

}
