/*
 * Plain value holder for scheme, domains and client id, compared by value.
 */
package app.api

data class MekEnvironment(
  val scheme: String,
  val domain: String,
  val audienceDomain: String,
  val clientId: String,
)
