package navigation

import app.navigation2.NavigationDestination
import app.installment.AdjustInstallmentArguments

/**
 * Opens the installment change with its check result.
 */
data class ShowInstallmentChangeScreen(val arguments: AdjustInstallmentArguments) : NavigationDestination()
