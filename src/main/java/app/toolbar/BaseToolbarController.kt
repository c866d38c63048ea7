package app.toolbar

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.content.res.AppCompatResources
import de.zalnolor.zuhauseplus.R

abstract class BaseToolbarController(val activity: AppCompatActivity) {

	/**
	 * A null toolbar makes this a no-op. The icon is tinted before it is assigned.
	 */
	protected open fun applyNavigationIcon(iconRes: Int, tb: Toolbar?) {
		tb?.apply {
			val icon = AppCompatResources.getDrawable(activity, iconRes)
			icon?.setTint(activity.resources.getColor(R.color.navigation_icon))
			navigationIcon = icon
		}
	}

	/**
	 * The navigation icon as a screen sets it from outside, through [applyNavigationIcon].
	 */
	fun setNavigationIcon(iconRes: Int, tb: Toolbar?) = applyNavigationIcon(iconRes, tb)

	fun setToolbarTitle(navIcon: CharSequence?, title: String?) {
		// Looks up the activity's own toolbar view, not a passed-in one, so a missing R.id.toolbar
		// is silently skipped.
		activity.findViewById<Toolbar?>(R.id.toolbar)?.setNavigationContentDescription(navIcon)
		// Show toolbar title manually
		activity.findViewById<TextView>(R.id.toolbar_title)?.apply {
			val oldTitle = text.toString()
			text = title
			// Forced visible on every call, even when title is null.
			visibility = View.VISIBLE
		}
		activity.supportActionBar?.setDisplayShowTitleEnabled(false)
	}

	/**
	 * Shows [title] as the toolbar title, on the toolbar the activity has set as its action bar.
	 */
	fun setTitle(toolbar: Toolbar?, title: String?) {
		setToolbarTitle(null, title)
	}
}
