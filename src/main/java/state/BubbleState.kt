package state

/**
 * The state a state chip shows, by the same names as the state cards' states.
 */
enum class BubbleState {
    NEUTRAL,
    SUCCESS,
    WARNING,
    ERROR
}
