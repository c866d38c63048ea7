/*
 * Navigation destination for the contract-without-counters dialog, with default request code 3020.
 */
package app.navigation2

data class ShowContractWithoutCountersDialog(
    val requestCode: Int = 3020
) : NavigationDestination()
