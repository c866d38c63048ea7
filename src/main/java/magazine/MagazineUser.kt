/*
 * Holds a user id together with its password as plain strings.
 */
package magazine

data class MagazineUser(val id: String, val password: String)
