/*
 * A stateless object, so every use shares one PririRixEvent instance.
 */
package priririx

object PririRixSingletonScreen : PririRixEvent()
