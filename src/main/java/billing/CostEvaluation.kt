/*
 * Three-level rating of estimated costs, used by CostData.
 */
package billing

enum class CostEvaluation {
    GOOD, WARNING, BAD
}
