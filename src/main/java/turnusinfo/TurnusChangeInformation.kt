package turnusinfo

/**
 * Where a contract stands in the change to its next billing period (turnus), as the dashboard
 * shows it: the dashboard passes on no information with status 6 or 7, and view states 4 and 5
 * belong to the billing period transition.
 */
data class TurnusChangeInformation(
    val status: Int,
    val turnusChangeViewState: Int
)
