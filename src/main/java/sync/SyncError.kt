/*
 * Carries a sync failure's message, which may be null, and compares by it.
 */
package sync

data class SyncError(val errorMessage: String?)
