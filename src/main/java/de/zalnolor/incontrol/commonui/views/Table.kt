/*
 * A vertical list of key/value rows built from TableRow. addRow and addPercentageRow differ only
 * in the value view: one uses EnergyTextView and the other PercentageTextView, both styled through
 * a themed context. A null value shows the row's placeholder instead of a value view.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import androidx.core.view.children
import de.zalnolor.zuhauseplus.R

class Table(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  init {
    orientation = LinearLayout.VERTICAL
  }

  fun addRow(key: String, paddingTop: Int, value: String?) {
    val row = TableRow(context).apply {
      layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
      setPaddingTop(paddingTop)
      setKey(key)
      if (value == null) {
        arrangeViews(keyView, placeholderView)
      } else {
        setValue(EnergyTextView(ContextThemeWrapper(context, R.style.Enbw_Mobile_T5)).apply { text = value })
      }
    }

    addView(row)
  }

  fun addPercentageRow(key: String, paddingTop: Int, value: String?) {
    val row = TableRow(context).apply {
      layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
      setPaddingTop(paddingTop)
      setKey(key)
      if (value == null) {
        arrangeViews(keyView, placeholderView)
      } else {
        setValue(PercentageTextView(ContextThemeWrapper(context, R.style.Enbw_Mobile_T5)).apply { text = value })
      }
    }
    addView(row)
  }

  /**
   * Casts every child to TableRow, so only TableRow children may be added; any other child throws
   * a ClassCastException here.
   */
  fun setTextColor(color: Int) {
    children.forEach { row ->
      (row as TableRow).setTextColor(color)
    }
  }
}
