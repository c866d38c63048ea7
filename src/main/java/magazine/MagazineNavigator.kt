package magazine

import app.magazine.MagazineDetailArguments

/**
 * Opens a magazine article.
 */
interface MagazineNavigator {
    fun showMagazineArticle(arguments: MagazineDetailArguments)
}
