package helpers

/**
 * The device the app runs on, handed to the feedback service; the service reads the device from
 * Build itself, so nothing of it is read yet.
 */
class DeviceInfoProvider
