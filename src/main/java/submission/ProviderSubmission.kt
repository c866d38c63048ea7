package submission

/**
 * What was last sent to the welcome monitor (a DNB submission): the welcome monitor shows it until
 * the next status arrives. Any value may be missing.
 */
data class ProviderSubmission(
    val maLoId: String?,
    val meterNumber: String?,
    val customerNumber: String?,
    val providerName: String?,
    val clearingCase: Boolean
)
