package app.entry.effects

/**
 * Base of the one-off effects that EntryMainActivityViewModel sends to EntryMainActivity.
 */
abstract class ScreenEffect
