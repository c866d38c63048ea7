/*
 * Infers soft keyboard visibility on each global layout by comparing the root view's height with
 * the visible window frame. It notifies the callback only when that result changes. A gap of at
 * least 148 dp counts as shown, and the gap in pixels is passed as the keyboard height. Visibility
 * starts as hidden.
 */
package ui.keyboard

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityListener(
    private val activityRootView: View,
    private val callback: Callback?
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val keyboardThresholdDp = 148
    private val visibleFrame = Rect()
    private var keyboardVisible = false

    override fun onGlobalLayout() {
        val keyboardThresholdPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            keyboardThresholdDp.toFloat(),
            activityRootView.resources.displayMetrics
        ).toInt()
        activityRootView.getWindowVisibleDisplayFrame(visibleFrame)
        val heightDiff =
            activityRootView.rootView.height - (visibleFrame.bottom - visibleFrame.top)
        val isVisible = heightDiff >= keyboardThresholdPixels
        // Repeated layouts with the same result return here, so each callback fires once per
        // change. A null callback still updates the stored state.
        if (isVisible == keyboardVisible) {
            return
        }
        keyboardVisible = isVisible
        if (isVisible) {
            callback?.onShowKeyboard(heightDiff)
        } else {
            callback?.onHideKeyboard()
        }
    }

    interface Callback {
        fun onShowKeyboard(keyboardHeight: Int)
        fun onHideKeyboard()
    }
}
