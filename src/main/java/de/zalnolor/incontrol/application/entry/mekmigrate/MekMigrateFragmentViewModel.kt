/*
 * View model for the MEK migration screen. It holds the help navigator and an isMigrating flag
 * that starts at false, and it ignores its SavedStateMarker arguments.
 */
package de.zalnolor.incontrol.application.entry.mekmigrate

import app.meterreading3.BaseViewModel
import app.parcelable.SavedStateMarker
import app.scheduling.SchedulerProvider
import app.ui2.NonNullLiveData
import appsupport.AppHelpNavigator

class MekMigrateFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    @JvmField val navigator: AppHelpNavigator
) : BaseViewModel<SavedStateMarker, mekmigration.MekMigrateEvent>(schedulerProvider) {

    var isMigrating = NonNullLiveData(false)

    override fun onInitialize(arguments: SavedStateMarker) {
        // no op
    }
}
