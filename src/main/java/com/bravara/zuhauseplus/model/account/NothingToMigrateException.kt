/*
 * Checked exception with neither message nor cause, so only its type carries meaning.
 */
package com.bravara.zuhauseplus.model.account

class NothingToMigrateException : Exception(null, null)
