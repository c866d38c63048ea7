package brirodor

/**
 * Screen events of the demo dashboard: an overlay (dialog) to open, or leaving the dashboard.
 */
sealed class DashboardOverlay
