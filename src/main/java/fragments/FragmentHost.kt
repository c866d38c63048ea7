/*
 * Declares a host's fragment replacement and its two back-navigation calls.
 */
package fragments

import androidx.fragment.app.Fragment

interface FragmentHost {
    fun replaceFragment(fragment: Fragment)
    fun handleBackNavigation()
    fun popBackAndRefresh()
}
