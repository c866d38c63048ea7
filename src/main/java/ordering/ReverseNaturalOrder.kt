/*
 * Swaps the operands of compareTo to sort in descending order; reversed hands back NaturalOrder.
 */
package ordering

internal object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
