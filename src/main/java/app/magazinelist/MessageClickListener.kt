/*
 * Callback that receives the detail arguments for a selected message.
 */
package app.magazinelist

import app.magazine.MagazineDetailArguments

interface MessageClickListener {
    fun onMessageClick(arguments: MagazineDetailArguments)
}
