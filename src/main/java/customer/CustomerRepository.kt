/*
 * An interface with no members, so implementing it adds no methods to a class.
 */
package customer

interface CustomerRepository
