/*
 * Data-binding adapters for image views: one picks a calendar pictogram by month, the other two
 * set or clear the tint list. Both tint setters act only on AppCompatImageView and leave any other
 * ImageView untouched.
 */
package app.binding

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import de.zalnolor.zuhauseplus.R
import java.time.LocalDate
import java.time.Month
import ui.callbacks.ColorResources

object ImageBindings {

    @JvmStatic
    fun setMonthPictogram(imageView: ImageView, reportProfilingDate: LocalDate?) {
        // A null date gives a null month and falls through to the generic pictogram; only October
        // and April have their own drawables.
        when (reportProfilingDate?.month) {
            Month.OCTOBER -> imageView.setImageResource(R.drawable.pictogram_calendar_month_10)
            Month.APRIL -> imageView.setImageResource(R.drawable.pictogram_calendar_month_4)
            else -> imageView.setImageResource(R.drawable.pictogram_calendar_month)
        }
    }

    @JvmStatic
    fun setAppImageResource(imageView: ImageView, resId: Int?) {
        if (imageView is AppCompatImageView)
            // The Int goes straight into ColorStateList.valueOf as a color value, without resource
            // lookup; null clears the tint.
            ImageViewCompat.setImageTintList(imageView, resId?.let(ColorStateList::valueOf))
    }

    @JvmStatic
    fun setAppImageDrawable(imageView: ImageView, resId: Int?) {
        if (imageView is AppCompatImageView) {
            when (resId) {
                // Null or 0 clears the tint; any other id is first resolved to a color through
                // ColorResources with the view's context.
                null, 0 -> ImageViewCompat.setImageTintList(imageView, null)
                else -> ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ColorResources.getColor(imageView.context, resId)))
            }
        }
    }

}
