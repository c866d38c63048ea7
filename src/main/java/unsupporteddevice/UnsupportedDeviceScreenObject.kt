/*
 * A stateless singleton UnsupportedDeviceEvent with no fields.
 */
package unsupporteddevice

object UnsupportedDeviceScreenObject : UnsupportedDeviceEvent()
