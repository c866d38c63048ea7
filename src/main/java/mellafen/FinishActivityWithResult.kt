package mellafen

/**
 * Data class, so events with equal mellaFenValue compare equal.
 */
data class FinishActivityWithResult(val mellaFenValue: Int) : MellaFenEditEvent()
