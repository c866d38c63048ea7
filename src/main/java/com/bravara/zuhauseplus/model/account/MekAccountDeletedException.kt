/*
 * Checked exception with no message that can wrap an optional underlying cause.
 */
package com.bravara.zuhauseplus.model.account

class MekAccountDeletedException(cause: Throwable? = null) : Exception(null, cause)
