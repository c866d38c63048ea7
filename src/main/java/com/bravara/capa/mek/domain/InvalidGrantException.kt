package com.bravara.capa.mek.domain

/**
 * Auth0 refused the grant (error code invalid_grant): the refresh token is no longer valid, e.g.
 * because the mEK account was deleted.
 */
class InvalidGrantException : Exception()
