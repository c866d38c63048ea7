/*
 * Holds a signed-in user's subject, email, tokens and token expiry, plus an optional identity
 * listing business system references per tenant.
 */
package com.bravara.capa.mek.domain

import java.util.Date

data class MEKUser(
    val subject:  String?,
    var email: String?,
    var isEmailVerified: Boolean?,
    var accessToken: String?,
    var expiresAt: Date?,
    var refreshToken: String?,
    val identity: Identity?
)  {

    /**
     * Replaces the data-class default so the text starts with Auth0User; all seven fields are
     * still printed.
     */
    override fun toString() =
        "Auth0User(subject=$subject, email=$email, isEmailVerified=$isEmailVerified, " +
            "accessToken=$accessToken, expiresAt=$expiresAt, refreshToken=$refreshToken, identity=$identity)"

    data class Identity(
        val businessSystemReferences: List<BusinessSystemReference>? = null
    )

    data class BusinessSystemReference(
        val tenantId: String? = null,
        val businessSystemCode: String? = null,
        val referenceId: String? = null
    )
}
