/*
 * Declares a type, covariant in R, that reports an integer arity.
 */
package ko

interface e_2<out R> {
    fun getArity(): Int
}
