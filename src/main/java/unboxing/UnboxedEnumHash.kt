package unboxing

/**
 * The hash code of an enum that is kept as its number: the number itself, so equal values hash
 * alike.
 */
object UnboxedEnumHash {

    fun hash(value: Int): Int = value
}
