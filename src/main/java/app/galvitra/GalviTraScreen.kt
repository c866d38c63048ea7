/*
 * Parcelable bottom-sheet screen that hands back its stored GalviTraArguments through getArgs and
 * builds a GalviTraFragment when asked for the sheet.
 */
package app.galvitra

import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment
import de.zalnolor.incontrol.application.galvitra.GalviTraFragment
import kotlinx.parcelize.Parcelize
import app.meterreading3.ScreenArguments
import app.meterreading3.ViewModelBottomSheetScreen

@Parcelize
data class GalviTraScreen(
    private val arguments: GalviTraArguments,
) : ViewModelBottomSheetScreen<GalviTraArguments>() {
    override fun getArgs(): GalviTraArguments = arguments

    /**
     * Creates a new fragment on every call; nothing is cached between calls.
     */
    override fun createBottomSheet(): ViewModelBottomSheetFragment<GalviTraArguments, *, *, *> =
        GalviTraFragment()
}
