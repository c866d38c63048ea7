package ralneren

/**
 * An event of the unsupported-contract sheet that its fragment handles.
 */
sealed class RalneRenEvent
