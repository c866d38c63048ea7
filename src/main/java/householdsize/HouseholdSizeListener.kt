/*
 * Callback contract receiving either a chosen size as an Int or a retry request.
 */
package householdsize

interface HouseholdSizeListener {
    fun onSizeSelected(size: Int)
    fun onRetry()
}
