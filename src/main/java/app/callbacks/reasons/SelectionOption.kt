package app.callbacks.reasons

import entrydisplay.EntryDisplayValueProvider

/**
 * One choice of a selection; its display text labels its radio button.
 */
interface SelectionOption : EntryDisplayValueProvider
