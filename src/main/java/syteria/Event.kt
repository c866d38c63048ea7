package syteria

/**
 * Screen events of the demo's start-scan screen: the camera permission was granted (scan) or
 * denied (enter the value by hand), or back was tapped.
 */
sealed class Event
