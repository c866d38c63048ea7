/*
 * Lays out one label-and-value row on a ConstraintLayout, with the key at the top start and a
 * value view supplied by the caller at the end. setValue prepares the caller's view and hands it
 * to arrangeViews, which rebuilds the children and their constraints. The key itself is only added
 * to the layout there, so a row shows nothing until setValue has been called.
 */
package de.zalnolor.incontrol.commonui.views

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import de.zalnolor.zuhauseplus.R

class TableRow(context: Context) : ConstraintLayout(context, null, 0, 0) {

    /**
     * A generated id is needed because ConstraintSet connects views only by id.
     */
    val keyView = AppCompatTextView(ContextThemeWrapper(context, R.style.Enbw_Mobile_P1), null, 0)
        .apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            id = View.generateViewId()
        }

    val placeholderView = AppCompatTextView(ContextThemeWrapper(context, R.style.Enbw_Mobile_T5), null, 0)
        .apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            id = View.generateViewId()
            setText(R.string.missing_value_placeholder)
        }

    /**
     * Stays null until setValue runs, which is why setTextColor uses a safe call on it.
     */
    var valueView: AppCompatTextView? = null

    fun setKey(key: String?) {
        keyView.text = key
    }

    /**
     * Any layout params and id the passed view already had are replaced.
     */
    fun setValue(valueView: AppCompatTextView) {
        valueView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        valueView.id = View.generateViewId()
        this.valueView = valueView
        arrangeViews(keyView, valueView)
    }

    fun setPaddingTop(padding: Int) {
        setPadding(0, padding, 0, 0)
    }

    fun arrangeViews(keyView: AppCompatTextView, valueView: AppCompatTextView) {
        // Clearing first lets repeated setValue calls swap the value view instead of stacking
        // views or adding keyView twice.
        removeAllViews()

        addView(keyView)
        addView(valueView)

        val constraints = ConstraintSet()
        // Cloning after the views are added gives the set an entry for both ids before they are
        // connected.
        constraints.clone(this)

        constraints.connect(
            keyView.id, ConstraintSet.START,
            ConstraintSet.PARENT_ID, ConstraintSet.START
        )
        constraints.connect(
            keyView.id, ConstraintSet.TOP,
            ConstraintSet.PARENT_ID, ConstraintSet.TOP
        )

        // Only the value's bottom is tied to the key's bottom, so its top is free and the two line
        // up at the bottom when their heights differ.
        constraints.connect(
            valueView.id, ConstraintSet.BOTTOM,
            keyView.id, ConstraintSet.BOTTOM
        )
        constraints.connect(
            valueView.id, ConstraintSet.END,
            ConstraintSet.PARENT_ID, ConstraintSet.END
        )

        constraints.applyTo(this)
    }

    fun setTextColor(color: Int) {
        valueView?.setTextColor(color)
        keyView.setTextColor(color)
        placeholderView.setTextColor(color)
    }
}
