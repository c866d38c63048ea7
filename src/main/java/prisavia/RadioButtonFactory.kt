/*
 * Makes a new radio button on each call; clicking it makes radioGroup check the button's own view
 * id.
 */
package prisavia

import android.content.Context
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton

class RadioButtonFactory(val radioGroup: RadioGroup) : (Context) -> AppCompatRadioButton {
    override fun invoke(context: Context): AppCompatRadioButton {
        return AppCompatRadioButton(context, null).apply { setOnClickListener { radioGroup.check(it.id) } }
    }
}
