/*
 * Exposes four distinct ChartLabelStyle instances as JVM static fields, each created once with the
 * class.
 */
package app.parcelable

import android.support.v4.media.a_2

class ChartLabelStyle : a_2() {
	companion object {
		@JvmField val first = ChartLabelStyle()
		@JvmField val second = ChartLabelStyle()
		@JvmField val third = ChartLabelStyle()
		@JvmField val fourth = ChartLabelStyle()
	}
}
