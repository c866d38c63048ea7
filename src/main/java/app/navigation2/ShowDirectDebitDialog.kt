/*
 * Navigation destination for the direct debit dialog, with default request code 2040.
 */
package app.navigation2

data class ShowDirectDebitDialog(
    val requestCode: Int = 2040
) : NavigationDestination()
