package navigation

import app.navigation2.NavigationDestination

/**
 * Opens the tariff details of the active contract.
 */
class ShowTariffScreen : NavigationDestination()
