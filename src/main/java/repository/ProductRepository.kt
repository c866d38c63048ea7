/*
 * Declares no members and serves only as a type to depend on.
 */
package repository

interface ProductRepository
