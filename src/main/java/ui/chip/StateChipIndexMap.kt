package ui.chip

/**
 * The style of a state chip by its state's ordinal (NEUTRAL, SUCCESS, WARNING, ERROR): -1 none,
 * 1 success, 2 warning, 3 error.
 */
object StateChipIndexMap {
    @JvmField
    val stateOrdinals = intArrayOf(-1, 1, 2, 3)
}
