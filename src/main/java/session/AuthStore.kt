/*
 * An empty interface with no members for implementers to provide.
 */
package session

interface AuthStore
