/*
 * Data-free Event singleton; every use refers to one shared instance.
 */
package syteria

object CancelScanEvent : Event()
