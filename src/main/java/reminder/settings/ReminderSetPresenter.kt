/*
 * Creates the schedule model for one contract and, while being constructed, shows the stored
 * interval and day index on the interval view. selection and intervalView give the same model and
 * view objects under other names.
 */
package reminder.settings

import app.settings.ContractSettingsStore
import app.tracking.TrackingController

class ReminderSetPresenter(
        val actionListener: ReminderView,
        val view: IntervalView,
        contractSettingsStore: ContractSettingsStore,
        contractNumber: String,
        _tracker: TrackingController
) {
    val model = ReminderScheduleModel(contractSettingsStore, contractNumber)
    val tracker = _tracker

    /**
     * The set screen writes its spinners' choice into the model under this name.
     */
    val selection get() = model

    val intervalView get() = view

    /**
     * Runs in the constructor, so the view must accept calls as soon as the presenter is created.
     */
    init {
        loadPreferences()
    }

    private fun loadPreferences() {
        view.showInterval(model.interval)
        view.showDayOfInterval(model.dayOfInterval)
    }
}
