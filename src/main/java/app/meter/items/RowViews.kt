package app.meter.items

import android.view.View
import android.widget.TextView

/**
 * The view helpers of the merged app.util.QuatatoUtils that the reading rows use (setTextOrHide,
 * setVisibleOrGone); QuatatoUtils itself stays out of the build. The adapter imports it as
 * QuatatoUtils.
 */
object RowViews {

    /**
     * Null and "" hide the view; its earlier text stays set while it is hidden.
     */
    fun setTextOrHide(view: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
