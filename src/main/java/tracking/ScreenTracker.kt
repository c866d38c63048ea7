package tracking

import app.tracking.TrackingController
import screens.TrackableScreen

/** Reports a trackable screen's view to the app's tracking when it resumes (and it wants to be tracked). */
class ScreenTracker(private val tracker: TrackingController) {

    fun trackResume(screen: TrackableScreen) {
        if (screen.shouldTrack()) tracker.trackScreenView(screen.screenName)
    }

    /** The app's tracking records screen views only; a pause sends nothing. */
    fun trackPause(screen: TrackableScreen) {}
}
