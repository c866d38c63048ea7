/*
 * Sets the drawer activity's toolbar and keeps the last title and menu flag in the saved fields,
 * which stay null until first set. While drawerToggle is null, indicator changes are skipped.
 */
package toolbarcontrol

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity

/** The drawer activity's toolbar: title, drawer toggle and whether the menu is enabled. */
class ToolbarController(val activity: AppCompatActivity) {
    var drawerToggle: ActionBarDrawerToggle? = null
    var savedTitle: String? = null
    var savedMenuEnabled: Boolean? = null
    private var menuEnabled = true

    fun setTitle(title: String?) {
        savedTitle = title
        activity.supportActionBar?.title = title
    }

    fun setIndicatorShown(shown: Boolean) {
        drawerToggle?.isDrawerIndicatorEnabled = shown
    }

    fun setMenuEnabled(enabled: Boolean) {
        savedMenuEnabled = enabled
        menuEnabled = enabled
        // Turning the menu off also hides the drawer indicator.
        drawerToggle?.isDrawerIndicatorEnabled = enabled
    }

    fun isMenuEnabled(): Boolean = menuEnabled
}
