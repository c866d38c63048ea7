package app.accountactivation

import android.support.v4.media.a_2
import app.entry.effects.PathTypefaceStubB

/**
 * Without an argument, the action is PathTypefaceStubB.
 */
internal data class RefreshEntryScreen(
    val action: a_2 = PathTypefaceStubB
) : ScreenAction()
