/*
 * Records whether a condition of a given type was met, along with its display text. hashCode
 * counts isComplied as 1 or 0.
 */
package campaign

data class ConditionResult(val type: String, val displayText: String, val isComplied: Boolean) {
    override fun toString(): String =
        "ConditionResult(type=$type, isComplied=$isComplied, displayText=$displayText)"

    override fun hashCode(): Int =
        (type.hashCode() * 31 + (if (isComplied) 1 else 0)) * 31 + displayText.hashCode()
}
