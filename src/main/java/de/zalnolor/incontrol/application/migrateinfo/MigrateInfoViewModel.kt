package de.zalnolor.incontrol.application.migrateinfo

import android.support.v4.media.a_2
import selection.EmptyArguments

class MigrateInfoViewModel(
    schedulerProvider: app.scheduling.SchedulerProvider,
    private val userSettingsStore: app.settings.UserPreferencesContract
) : app.meterreading3.BaseViewModel<EmptyArguments, a_2>(schedulerProvider) {

    override fun onInitialize(arguments: EmptyArguments) {
        // Throws ClassCastException for any arguments type other than EmptyArguments.
        arguments as EmptyArguments
        // Records the current time every time arguments are delivered.
        userSettingsStore.setMigrationInfoScreenTimestamp(java.time.Instant.now())
    }

}
