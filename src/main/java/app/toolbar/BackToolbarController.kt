/*
 * Puts a tinted navigation icon on the toolbar: it loads the drawable and tints it with the
 * navigation icon color. A null toolbar is skipped, and a drawable that fails to load clears the
 * icon.
 */
package app.toolbar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.content.res.AppCompatResources
import de.zalnolor.zuhauseplus.R

class BackToolbarController(activity: AppCompatActivity) : ModalToolbarController(activity) {

	override fun applyNavigationIcon(iconRes: Int, tb: Toolbar?) {
		tb?.apply {
			val icon = AppCompatResources.getDrawable(activity, iconRes)
			icon?.setTint(activity.resources.getColor(R.color.navigation_icon))
			navigationIcon = icon
		}
	}
}
