/*
 * Installs a toolbar as the action bar, shows the title in the toolbar's title view, and adds
 * either a back icon or a close icon that finishes the activity.
 */
package app.toolbar

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.zalnolor.zuhauseplus.R

open class ModalToolbarController(activity: AppCompatActivity) : BaseToolbarController(activity) {

	fun showBackToolbar(tb: Toolbar?, title: String?) {
		tb?.navigationIcon = null
		activity.setSupportActionBar(tb)
		setToolbarTitle(null, title)
		// This is set before the icon, so the tinted back icon applied next replaces the default
		// up indicator.
		activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
		applyNavigationIcon(R.drawable.icon_back, tb)
	}

	fun showCloseToolbar(tb: Toolbar?, title: String?) {
		activity.setSupportActionBar(tb)
		setToolbarTitle(null, title)
		// The close icon finishes the activity.
		val navigationAction = View.OnClickListener { activity.finish() }
		tb?.apply {
			applyNavigationIcon(R.drawable.icon_close, tb)
			setNavigationOnClickListener(navigationAction)
		}
	}
}
