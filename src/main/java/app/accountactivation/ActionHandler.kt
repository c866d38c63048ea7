package app.accountactivation

import app.entry.effects.EntryAction

interface ActionHandler {
    /**
     * Single entry point that takes an entry action.
     */
    fun dispatchAction(action: EntryAction)
}
