/*
 * Base for main-thread dispatchers whose toString names them relative to the loaded main
 * dispatcher. Any other instance prints as its class name plus identity hex.
 */
package coroutines

import internals.MainDispatcherLoader

abstract class MainDispatcherSupport constructor() : CoroutineSupport() {

    /**
     * Returns the immediate variant of this dispatcher.
     */
    abstract fun immediate(): MainDispatcherSupport

    override fun toString(): String {
        // Value is read but not used
        DispatcherRegistry.shared
        val main = MainDispatcherLoader.dispatcher
        val name = when {
            this === main -> "Dispatchers.Main"
            // If immediate throws UnsupportedOperationException, there is no immediate variant, so
            // this check fails and the default name is used.
            this === (try { main.immediate() } catch (e: UnsupportedOperationException) { null }) -> "Dispatchers.Main.immediate"
            else -> null
        }
        return name ?: "${javaClass.simpleName}@${Logger.identityHex(this)}"
    }
}
