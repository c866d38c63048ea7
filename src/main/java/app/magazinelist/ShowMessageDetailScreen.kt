/*
 * List action carrying the arguments used to show a message detail screen.
 */
package app.magazinelist

import app.magazine.MagazineDetailArguments

data class ShowMessageDetailScreen(
        val arguments: MagazineDetailArguments
) : MagazineListAction()
