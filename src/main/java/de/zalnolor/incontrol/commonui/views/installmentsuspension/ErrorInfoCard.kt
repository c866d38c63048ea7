/*
 * A ConstraintLayout that inflates the error info card layout into itself, checks that its body,
 * icon and title views exist, and lets callers set the title and body text. Construction fails
 * with a NullPointerException carrying the resource name if any of the three views is missing, so
 * a broken layout shows up as soon as the card is created rather than on a later setter call.
 */
package de.zalnolor.incontrol.commonui.views.installmentsuspension

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.zalnolor.zuhauseplus.R

class ErrorInfoCard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    private val titleView: TextView
    private val bodyView: TextView

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes
        // this card's single child.
        val view = LayoutInflater.from(context).inflate(R.layout.error_info_card, this, false)
        addView(view)
        // Lookups run in the order body, icon, title, and the first absent one aborts
        // construction; the icon is only checked for presence and is never stored.
        val body = ViewBindings.findChildViewById(view, R.id.info_body) as TextView?
            ?: throw missingViewError(view, R.id.info_body)
        val icon = ViewBindings.findChildViewById(view, R.id.info_icon) as ImageView?
            ?: throw missingViewError(view, R.id.info_icon)
        val title = ViewBindings.findChildViewById(view, R.id.info_title) as TextView?
            ?: throw missingViewError(view, R.id.info_title)
        titleView = title
        bodyView = body
    }

    // Names the first child of the inflated layout that could not be found
    private fun missingViewError(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    fun setBody(body: String?) = bodyView.setText(body)

    fun setTitle(title: String?) = titleView.setText(title)
}
