package app.toolbar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.zalnolor.zuhauseplus.R
import privacy.DataPrivacyLink

internal open class ModalToolbarController(activity: AppCompatActivity) : BaseToolbarController(activity) {

	/**
	 * The icon is cleared first and set again at the end through the overridable
	 * applyNavigationIcon.
	 */
	fun showBackToolbar(tb: Toolbar?, title: String?) {
		tb?.navigationIcon = null
		activity.Y1().v(tb)
		setToolbarTitle(null, title)
		activity.a2()?.m(true)
		applyNavigationIcon(R.drawable.icon_back, tb)
	}

	fun showCloseToolbar(tb: Toolbar?, title: String?) {
		activity.Y1().v(tb)
		setToolbarTitle(null, title)
		val navigationAction = DataPrivacyLink(this, 3)
		tb?.apply {
			// The icon and click listener are only applied when a toolbar was passed.
			applyNavigationIcon(R.drawable.icon_close, tb)
			setNavigationOnClickListener(navigationAction)
		}
	}
}
