package android.support.v4.media

import app.ui.common.LocalizedFormatter

/**
 * The app's own merged helper: an open base that several value classes extend, and the
 * empty-text check [g].
 */
open class b_2 {

    /**
     * The display text of a text model (ResourceText, SimpleLicenseDto, the texts of links and
     * chips); a value that is no text model has none.
     */
    open fun e(localizations: LocalizedFormatter): String = ""

    /** The user name of a session (MekSession, AppApiSession); null for the other subclasses. */
    open fun f(): String? = null

    companion object {
        /** True for null and for a text of length 0. */
        @JvmStatic
        fun g(text: CharSequence?): Boolean = text == null || text.length == 0
    }
}
