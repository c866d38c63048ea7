/*
 * Data-free Event singleton; every use refers to one shared instance.
 */
package events

object CloseScreen : Event()
