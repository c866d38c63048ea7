package app.app.ui.style

import app.ui2.NonNullLiveData

/**
 * The steps screens' page helper (a merged helper): keeps the view model's current step in step
 * with the page the pager shows.
 */
object CostCircleLegendItemStyleable {

    /**
     * Writes the selected page into [currentScreen]; the same index is not written again, so the
     * pager, which follows currentScreen, is not moved in a loop.
     */
    @JvmStatic
    fun setCurrentScreen(currentScreen: NonNullLiveData<Int>, screenIndex: Int) {
        if (currentScreen.value != screenIndex) {
            currentScreen.value = screenIndex
        }
    }
}
