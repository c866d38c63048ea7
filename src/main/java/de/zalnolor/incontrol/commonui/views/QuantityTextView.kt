/*
 * A text view that shows a value together with a unit symbol supplied by subclasses. Every setText
 * passes the text and getUnitSymbol to g_2.g and stores the result as spannable text. An optional
 * initial value comes from the QuantityTextView styleable.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.g_2
import de.zalnolor.zuhauseplus.R

abstract class QuantityTextView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    AppCompatTextView(context, attrs, defStyle) {

  init {
    context.obtainStyledAttributes(attrs, R.styleable.QuantityTextView).apply {
      // index 0: initial value
      getString(0)?.let {
        // This assignment goes through the setText override below before any subclass initialiser
        // runs. getUnitSymbol must therefore not depend on subclass fields, and PercentageTextView
        // returns a constant.
        text = it
      }
    }.recycle()
  }

  final override fun setText(text: CharSequence, type: BufferType) {
    super.setText(
        g_2.g(text.toString(), getUnitSymbol()),
        BufferType.SPANNABLE
    )
  }

  abstract fun getUnitSymbol(): String
}
