package app.meterreading3

import androidx.fragment.app.Fragment
import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment

/**
 * A [ViewModelBottomSheetScreen] is shown as the bottom sheet created by [createBottomSheet].
 */
abstract class ViewModelBottomSheetScreen<ARGS : ScreenArguments> : ArgsScreen<ARGS>() {
    /**
     * Create the UI for this [ViewModelBottomSheetScreen].
     */
    abstract fun createBottomSheet(): ViewModelBottomSheetFragment<ARGS, *, *, *>

    /**
     * instantiateFragment() is final and always returns the fragment from createBottomSheet, so subclasses customize
     * only that method.
     */
    final override fun instantiateFragment(): Fragment = createBottomSheet()
}
