/*
 * Overlay value with no data, where every use shares one instance.
 */
package brirodor

object ShowOverlayNone : DashboardOverlay()
