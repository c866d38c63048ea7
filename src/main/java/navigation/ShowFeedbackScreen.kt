package navigation

import app.navigation2.NavigationDestination

/**
 * Opens the in-app feedback.
 */
class ShowFeedbackScreen : NavigationDestination()
