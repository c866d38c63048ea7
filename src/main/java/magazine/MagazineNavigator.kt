package magazine

import app.magazine.MagazineDetailArguments
import app.magazinelist.MessageClickListener

/**
 * Opens a magazine article. The magazine list's row clicks (MessageClickListener, the same call
 * under another name) open it too.
 */
interface MagazineNavigator : MessageClickListener {
    fun showMagazineArticle(arguments: MagazineDetailArguments)

    override fun onMessageClick(arguments: MagazineDetailArguments) = showMagazineArticle(arguments)
}
