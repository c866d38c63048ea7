package base

import app.logging.AppLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reloading the contract after a saved reading failed; only logged.
 */
object ContractReloadFailedHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLogger.warn("Failed to reload contract", error)
    }
}
