/*
 * Exposes four distinct ChartLegendStyle instances as JVM static fields, each created once with
 * the class.
 */
package app.parcelable

import android.support.v4.media.a_2

class ChartLegendStyle : a_2() {
	companion object {
		@JvmField val first = ChartLegendStyle()
		@JvmField val second = ChartLegendStyle()
		@JvmField val third = ChartLegendStyle()
		@JvmField val fourth = ChartLegendStyle()
	}
}
