package de.zalnolor.incontrol.application.entry.mekmigrate

import android.support.v4.media.a_2
import app.meterreading3.BaseViewModel
import app.parcelable.SavedStateMarker
import app.scheduling.SchedulerProvider
import app.ui2.NonNullLiveData
import appsupport.AppHelpNavigator

class MekMigrateFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    @JvmField val navigator: AppHelpNavigator
) : BaseViewModel<SavedStateMarker, a_2>(schedulerProvider) {

    /**
     * Starts false, so observers see a value before any migration begins.
     */
    var isMigrating = NonNullLiveData(false)

    override fun onInitialize(arguments: SavedStateMarker) {
        // no op
    }
}
