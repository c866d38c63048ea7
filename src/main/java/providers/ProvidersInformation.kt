/*
 * Serializable pair of primary and secondary provider lists, each defaulting to a new empty list.
 */
package providers

import java.io.Serializable

data class ProvidersInformation(
        val primaryProviders: ArrayList<ProviderInformation> = arrayListOf(),
        val secondaryProviders: ArrayList<ProviderInformation> = arrayListOf()
) : Serializable
