/*
 * Holds previous-provider and metering identifiers. A companion factory builds them and drops the
 * meter number whenever a non-blank maLoId is also given.
 */
package app.contract3

data class DalmeZoPatch(
    val meterNumber: String?,
    val previousProviderId: String?,
    val previousProviderName: String?,
    val previousProviderCustomerId: String?,
    val maLoId: String?,
    val isClearingCase: Boolean
) {
    /**
     * Only create applies the meter-number rule; calling the primary constructor directly stores
     * both values unchanged.
     */
    companion object DalmeZoPatchFactory {
        fun create(
            meterNumber: String?,
            previousProviderId: String?,
            previousProviderName: String?,
            previousProviderCustomerId: String?,
            maLoId: String?,
            isClearingCase: Boolean
        ): DalmeZoPatch {

            // When both a meter number and a MaLo ID are given, the meter number is dropped
            if ((meterNumber.isNullOrBlank() || maLoId.isNullOrBlank()))
                // This branch is taken when either value is null or blank, and blank strings are
                // kept as passed. For example, meterNumber " " with maLoId "M1" keeps meterNumber
                // " ". Only when both values are non-blank does the else branch set the meter
                // number to null.
                return DalmeZoPatch(
                    meterNumber = meterNumber,
                    previousProviderId = previousProviderId,
                    previousProviderName = previousProviderName,
                    previousProviderCustomerId = previousProviderCustomerId,
                    maLoId = maLoId,
                    isClearingCase
                )
            else
                return DalmeZoPatch(
                    meterNumber = null,
                    previousProviderId = previousProviderId,
                    previousProviderName = previousProviderName,
                    previousProviderCustomerId = previousProviderCustomerId,
                    maLoId = maLoId,
                    isClearingCase
                )
        }
    }
}
