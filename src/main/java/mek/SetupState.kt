package mek

/**
 * What an idle start still has to do before the data is loaded: check the mEK identities of the
 * account first, or nothing more.
 */
sealed class SetupState
