/*
 * Sets its toolbar's navigation icon from two flags. Several data sources give the close icon with
 * a drawer and no icon without one, and a single source gives the back icon.
 */
package app.toolbar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.zalnolor.zuhauseplus.R

class CloseToolbarController(
	activity: AppCompatActivity,
	@JvmField val toolbar: Toolbar
) : ModalToolbarController(activity) {

	fun updateNavigationIcon(hasMultipleDataSources: Boolean, hasDrawer: Boolean) {
		if (hasMultipleDataSources) {
			if (hasDrawer) {
				applyNavigationIcon(R.drawable.icon_close, toolbar)
			}
			else {
				toolbar.navigationIcon = null
			}
		}
		else {
			applyNavigationIcon(R.drawable.icon_back, toolbar)
		}
	}
}
