/*
 * A Runnable whose kind picks the work. Kind 0 sets the activity's slider to argument. Any other
 * kind looks up the view with id argument and attaches the Pagination target to it.
 */
package app.installment

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity
import de.zalnolor.incontrol.commonui.views.Pagination

public class DeferredAction(private val target: KeyEvent.Callback, private val argument: Int, private val kind: Int) : Runnable {

    override fun run() = when (kind) {
        0 -> {
            with(target as AdjustInstallmentActivity) { numberSlider.setSelectedValue(argument) }
        }
        else -> {
            with(target as Pagination) {
                val root = parent as ViewGroup
                // The search runs from the pagination's parent. A missing id yields null, so it
                // falls to the throwing branch just like a view that is neither pager type.
                when (val consumer = root.findViewById<View>(argument)) {
                    is ViewPager -> attachToViewPager(consumer)
                    is ViewPager2 -> attachToViewPager2(consumer)
                    else -> throw UnsupportedOperationException()
                }
            }
        }
    }
}
