/*
 * Pairs a renewal unit with an amount. A negative amount throws IllegalArgumentException, while
 * zero is allowed.
 */
package app.contract3

data class ContractRenewalInterval(val unit: RenewalUnit, val amount: Int) {
    init {
        require(amount >= 0)
    }
}
