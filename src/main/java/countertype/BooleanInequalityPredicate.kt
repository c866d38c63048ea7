/*
 * Tests whether a nullable Boolean differs from expected; null always passes.
 */
package countertype

class BooleanInequalityPredicate(private val expected: Boolean) : (Boolean?) -> Boolean {

    override fun invoke(value: Boolean?) = value != expected
}
