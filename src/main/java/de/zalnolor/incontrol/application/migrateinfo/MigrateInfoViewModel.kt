/*
 * Records when the migration info screen was initialized, storing the current instant in user
 * settings as soon as the view model receives its empty arguments.
 */
package de.zalnolor.incontrol.application.migrateinfo

import selection.EmptyArguments

class MigrateInfoViewModel(
    schedulerProvider: app.scheduling.SchedulerProvider,
    private val userSettingsStore: app.settings.UserPreferencesContract
) : app.meterreading3.BaseViewModel<EmptyArguments, migrationinfo.MigrateInfoEvent>(schedulerProvider) {

    override fun onInitialize(arguments: EmptyArguments) {
        arguments as EmptyArguments
        userSettingsStore.setMigrationInfoScreenTimestamp(java.time.Instant.now())
    }

}
