package app.meterreading3

import navigation.DefaultFragmentKey

/**
 * An [ArgsScreen] can use a specifc [ScreenArguments] type.
 */
abstract class ArgsScreen<ARGS : ScreenArguments> : DefaultFragmentKey() {
    /**
     * Return the [ARGS] object that has been 'passed in' to this Screen.
     */
    abstract fun getArgs(): ARGS

    /**
     * Subclasses must implement toString and hashCode. getFragmentTag() below returns toString()
     * and cannot be overridden.
     */
    abstract override fun toString(): String

    abstract override fun hashCode(): Int

    final override fun getFragmentTag(): String = toString()
}
