package app.dalmezo.provider

/**
 * The user selected a provider.
 */
data class OnProviderSelectedEvent(val providerName: String) : RequestKey()
