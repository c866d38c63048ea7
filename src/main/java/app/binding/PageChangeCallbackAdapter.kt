/*
 * Forwards each ViewPager2 page selection to an InverseBindingListener, so two-way binding
 * re-reads the current page.
 */
package app.binding

import androidx.databinding.InverseBindingListener
import androidx.viewpager2.widget.ViewPager2

class PageChangeCallbackAdapter(val callback: InverseBindingListener) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        callback.onChange()
    }
}
