/*
 * Radio button that switches between a medium and a regular font as its checked state changes.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import de.zalnolor.zuhauseplus.R
import androidx.core.content.res.ResourcesCompat

class AppRadioButton(context: Context, attrs: AttributeSet?) :
    AppCompatRadioButton(context, attrs) {
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // The font is reloaded on every setChecked call, even when the state does not change.
        typeface = ResourcesCompat.getFont(
            context,
            if (checked) R.font.enbw_din_pro_medium else R.font.enbw_din_pro_regular
        )
    }
}
