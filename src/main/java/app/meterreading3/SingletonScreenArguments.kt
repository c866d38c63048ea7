/*
 * Argument base where all instances of one subclass are equal and share a hash.
 */
package app.meterreading3

abstract class SingletonScreenArguments : ScreenArguments {
    final override fun hashCode(): Int = javaClass.hashCode()
    final override fun equals(other: Any?): Boolean = javaClass == other?.javaClass
    final override fun toString(): String = "${javaClass.simpleName}()"
}
