/*
 * An empty interface with no members for implementers to provide.
 */
package storage

interface LocalStorage
