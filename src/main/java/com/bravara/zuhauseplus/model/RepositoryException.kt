/*
 * Unchecked exception holding an optional display message, which is all that toString reports.
 */
package com.bravara.zuhauseplus.model

open class RepositoryException(@JvmField val displayMessage: String?) : RuntimeException() {
    override fun toString(): String = "RepositoryException(displayMessage=$displayMessage)"
}
