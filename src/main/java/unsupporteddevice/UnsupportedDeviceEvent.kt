package unsupporteddevice

/**
 * Screen events of the unsupported device screen.
 */
sealed class UnsupportedDeviceEvent
