/*
 * Fills a Menu through a MenuInflater, picked by an int style such as MenuTypes.menuFor gives.
 */
package optionsmenu

import android.view.Menu
import android.view.MenuInflater

interface OptionsMenuInflater {
    fun inflate(style: Int, menu: Menu, inflater: MenuInflater)
}
