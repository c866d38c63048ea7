package ralneren

/**
 * Screen events of the unsupported-contract message (RalneRenFragment).
 */
sealed class RalneRenEvent

/**
 * The name RalneRenDefault gives its base.
 */
typealias RalneRenState = RalneRenEvent
