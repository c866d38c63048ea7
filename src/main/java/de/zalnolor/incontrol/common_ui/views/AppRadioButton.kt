/*
 * A radio button whose typeface switches between the medium and regular weights of one font as its
 * checked state changes.
 */
package de.zalnolor.incontrol.common_ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat

import de.zalnolor.zuhauseplus.R

class AppRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatRadioButton(context, attrs) {

    /**
     * Runs on every setChecked call, even when the state does not change, so the font is looked up
     * again each time.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        typeface = ResourcesCompat.getFont(
            context,
            if (checked) R.font.enbw_din_pro_medium else R.font.enbw_din_pro_regular
        )
    }
}
