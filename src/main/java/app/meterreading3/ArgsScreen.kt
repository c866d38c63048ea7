package app.meterreading3

import sf.a_2

/**
 * An [ArgsScreen] can use a specifc [ScreenArguments] type.
 */
abstract class ArgsScreen<ARGS : ScreenArguments> : a_2() {
    /**
     * Return the [ARGS] object that has been 'passed in' to this Screen.
     */
    abstract fun getArgs(): ARGS

    /**
     * Subclasses must implement toString and hashCode. b() below returns toString() and cannot be
     * overridden.
     */
    abstract override fun toString(): String

    abstract override fun hashCode(): Int

    final override fun b(): String = toString()
}
