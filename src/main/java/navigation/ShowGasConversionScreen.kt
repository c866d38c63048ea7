package navigation

import app.navigation2.NavigationDestination

/**
 * Opens the gas conversion explanation of the next best action.
 */
class ShowGasConversionScreen : NavigationDestination()
