/*
 * Holds the household size selection, which starts at 1, and logs tracking events when the screen
 * is shown, when a size is selected and when the screen is left. The count is kept across state
 * saves under the key householdPeopleCount.
 */
package de.zalnolor.incontrol.application.householdsize

import android.os.Bundle
import app.util.getBundleValue
import de.zalnolor.incontrol.application.contractadded.ContractAddedViewModel
import householdsize.HouseholdSizeAction
import householdsize.HouseholdSizeArguments
import app.ui2.NonNullLiveData
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent

class HouseholdSizeViewModel(
    schedulerProvider: SchedulerProvider,
    val tracker: TrackingController
) : BaseViewModel<HouseholdSizeArguments, HouseholdSizeAction>(schedulerProvider) {

    val selectedCount: NonNullLiveData<Int> = NonNullLiveData(1)

    override fun onInitialize(arguments: HouseholdSizeArguments) {
        // Only checks the argument type
        arguments as HouseholdSizeArguments
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.DEMOMODE_HOUSEHOLD_SIZE_SHOWN)
    }

    override fun onRestoreState(bundle: Bundle?) {
        super.onRestoreState(bundle)
        // The count is replaced only when the bundle holds the key; otherwise it keeps its current
        // value, which is 1 on a fresh model.
        bundle?.getBundleValue<Int>("householdPeopleCount")?.let {
            selectedCount.value = it
        }
    }

    override fun onSaveState(bundle: Bundle) {
        super.onSaveState(bundle)
        bundle.putInt("householdPeopleCount", selectedCount.value)
    }

    /**
     * Accepts 1 to 4, and 4 is logged as the three-plus event; for example, 2 logs SELECTED_2 and
     * stores 2. Any other count throws AssertionError before anything is logged, so selectedCount
     * stays unchanged.
     */
    fun selectHouseholdSize(householdPeopleCount: Int) {
        val trackingEvent = when (householdPeopleCount) {
            1 -> TrackingEvent.DEMOMODE_HOUSEHOLD_SIZE_SELECTED_1
            2 -> TrackingEvent.DEMOMODE_HOUSEHOLD_SIZE_SELECTED_2
            3 -> TrackingEvent.DEMOMODE_HOUSEHOLD_SIZE_SELECTED_3
            4 -> TrackingEvent.DEMOMODE_HOUSEHOLD_SIZE_SELECTED_3_PLUS
            else -> throw AssertionError()
        }
        tracker.logEvent(trackingEvent)
        selectedCount.value = householdPeopleCount
    }

    override fun isContractAdded(): Boolean {
        // Each back query is logged, whatever the method then returns.
        tracker.logEvent(TrackingEvent.DEMOMODE_HOUSEHOLD_SIZE_BACK_TAP)
        return (this as Any) is ContractAddedViewModel
    }
}
