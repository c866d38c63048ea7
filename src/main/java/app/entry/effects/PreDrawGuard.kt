/*
 * Pre-draw listener that cancels each frame while the back stack's top entry is a
 * TransparentScreen. When the top is anything else, it removes itself from the observer and allows
 * the draw. After that it no longer runs.
 */
package app.entry.effects

import android.view.ViewTreeObserver
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel
import navigation.Backstack
import transparent.TransparentScreen

internal class PreDrawGuard(
    private val activity: EntryMainActivity,
    private val observer: ViewTreeObserver
) : ViewTreeObserver.OnPreDrawListener {

    // Holds back drawing while the top of the back stack is a transparent screen.
    override fun onPreDraw(): Boolean {
        val backStack: Backstack =
            (activity.viewModel as EntryMainActivityViewModel).backstack
        val isTransparent: Boolean = backStack.top<Any>() is TransparentScreen
        // A ViewTreeObserver that is no longer alive throws on listener removal, so removal is
        // skipped in that case.
        if (!isTransparent && observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        }
        return !isTransparent
    }
}
