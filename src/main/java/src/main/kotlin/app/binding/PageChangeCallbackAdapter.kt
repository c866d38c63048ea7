package app.binding

import androidx.databinding.h_2
import androidx.viewpager2.widget.ViewPager2

class PageChangeCallbackAdapter(val callback: h_2) : ViewPager2.e_2() {
    /**
     * The position is dropped; the callback gets no page index.
     */
    override fun d(position: Int) {
        callback.a()
    }
}
