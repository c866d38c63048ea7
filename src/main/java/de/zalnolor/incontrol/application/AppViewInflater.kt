/*
 * When AppCompat inflates layouts through this inflater, radio buttons become AppRadioButton and
 * every other widget is built as AppCompat builds it.
 */
package de.zalnolor.incontrol.application

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.app.AppCompatViewInflater
import de.zalnolor.incontrol.commonui.views.AppRadioButton

@Keep
class AppViewInflater : AppCompatViewInflater() {

    override fun createRadioButton(context: Context, attrs: AttributeSet?): AppCompatRadioButton {
        return AppRadioButton(context, attrs)
    }
}
