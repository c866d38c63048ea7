/*
 * A clickable span that forwards clicks to an optional listener and draws its text underlined in a
 * fixed color, with an optional typeface.
 */
package app.ui.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import de.zalnolor.incontrol.common.LinkableTextView

class ClickableLinkSpan(
    private val listener: LinkableTextView.OnLinkClickListener?,
    private val color: Int,
    private val typeface: Typeface?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener?.onLinkClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = color
        // A null typeface keeps the paint's current one.
        if (typeface != null) {
            ds.typeface = typeface
        }
    }
}
