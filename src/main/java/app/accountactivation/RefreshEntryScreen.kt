package app.accountactivation

import app.entry.effects.EntryAction
import app.entry.effects.Skip

/**
 * Without an argument, the action is Skip.
 */
internal data class RefreshEntryScreen(
    val action: EntryAction = Skip
) : ScreenAction()
