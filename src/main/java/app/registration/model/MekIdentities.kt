/*
 * Pairs two optional business service references; each defaults to null when omitted.
 */
package app.registration.model

data class MekIdentities(val powerCloudBusinessServiceReference: String? = null,
                         val friendBusinessServiceReference: String? = null)
