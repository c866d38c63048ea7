package app.dalmezo.provider

/**
 * Screen events of the previous-provider search (PreviousProviderFragment).
 */
sealed class PreviousProviderEvent

/**
 * The name the event classes of this screen give their base.
 */
typealias RequestKey = PreviousProviderEvent
