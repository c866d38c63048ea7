/*
 * Wraps a Java class object and returns it from a(). Equality and hash code follow the wrapped
 * class, and toString appends a note that Kotlin reflection is unavailable.
 */
package ko

class m_2(private val jClass: Class<*>) : b_2 {
    override fun a(): Class<*> = jClass

    override fun equals(other: Any?) =
        other is m_2 && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString() =
        (jClass.toString() + " (Kotlin reflection is not available)")
}
