package mek

/**
 * An mEK session: its identities must show a contract before the data is loaded.
 */
object IdentityCheckRequired : SetupState()
