/*
 * Compares elements by their own compareTo; reversed returns the ReverseNaturalOrder singleton
 * instead of a wrapper.
 */
package ordering

internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrder
}
