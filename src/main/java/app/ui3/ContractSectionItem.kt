/*
 * A display name paired with a value that may be absent.
 */
package app.ui3

data class ContractSectionItem(val displayName: String, val value: String?)
