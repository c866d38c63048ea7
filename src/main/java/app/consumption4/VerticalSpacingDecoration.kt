/*
 * Puts the scalable default margin above every RecyclerView item except the one at adapter
 * position 0, and nothing below. The margin is read from resources on each call, so it follows the
 * current configuration.
 */
package app.consumption4

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.zalnolor.zuhauseplus.R

class VerticalSpacingDecoration : RecyclerView.ItemDecoration() {

    private val marginRes = R.dimen.default_margin_scalable

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val margin = parent.resources.getDimensionPixelSize(marginRes)
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.top = 0
            }
            else -> {
                outRect.top = margin
            }
        }
        outRect.bottom = 0
    }
}
