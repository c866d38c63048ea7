/*
 * Checked exception carrying no message or cause, so callers can tell it apart only by its type.
 */
package com.bravara.zuhauseplus.model.account

class PartialAccountMigrationException : Exception(null, null)
