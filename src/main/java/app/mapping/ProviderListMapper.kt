package app.mapping

import app.mapping.ProvidersInfoLoader.ProvidersInfoState
import providers.ProvidersInformation

object ProviderListMapper : (ProvidersInformation) -> ProvidersInfoState {
    override fun invoke(providersInformation: ProvidersInformation): ProvidersInfoState {
        // Empty only when both the primary and the secondary providers are missing
        if (providersInformation.primaryProviders.isNullOrEmpty() &&
            providersInformation.secondaryProviders.isNullOrEmpty()) {
            return ProvidersInfoState.Empty
        } else {
            // Reached when at least one list has entries; the other may still be null or empty.
            return ProvidersInfoState.ProviderList(providersInformation)
        }
    }
}
