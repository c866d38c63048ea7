/*
 * A RalneRenEvent singleton with no payload, shared by every reference to it.
 */
package ralneren

object RalneRenDefault : RalneRenEvent()
