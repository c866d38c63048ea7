/*
 * Groups condition results with an overall eligibility flag, and isEligible comes first in
 * hashCode and toString.
 */
package campaign

data class ConditionResultSet(val results: List<ConditionResult>, val isEligible: Boolean) {
    override fun hashCode(): Int = (if (isEligible) 1 else 0) * 31 + results.hashCode()

    override fun toString(): String = "ConditionResultSet(isEligible=$isEligible, results=$results)"
}
