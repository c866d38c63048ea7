/*
 * Declares an interface with no members for types to implement.
 */
package account

interface AccountRepository
