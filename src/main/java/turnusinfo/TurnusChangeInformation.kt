package turnusinfo

/**
 * Where a contract stands in the change to its next billing period (turnus), as the dashboard
 * shows it: the dashboard passes on no information with status 6 or 7, and view states 4 and 5
 * belong to the billing period transition. The tile shows the deadline (view state 1) and the
 * meter reading info (view state 4) where the information carries them.
 */
data class TurnusChangeInformation(
    val status: Int,
    val turnusChangeViewState: Int,
    val deadline: String? = null,
    val meterReadingInfo: String? = null
)
