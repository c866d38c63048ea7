/*
 * Serializable two-value tuple printed as (first, second), with fields exposed directly to Java.
 */
package app.core.result

import java.io.Serializable

public data class Pair2<out A, out B>(
    @JvmField
    public val first: A,
    @JvmField
    public val second: B,
) : Serializable {

    override fun toString(): String = "($first, $second)"
}
