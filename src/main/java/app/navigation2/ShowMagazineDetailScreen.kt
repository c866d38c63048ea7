/*
 * Screen destination carrying magazine detail arguments; equality follows those arguments.
 */
package app.navigation2

import app.magazine.MagazineDetailArguments

data class ShowMagazineDetailScreen(val arguments: MagazineDetailArguments) : NavigationDestination()
