/*
 * Holds a customer's communication email address, which may be null.
 */
package customer.model

data class CommunicationData(val emailAddress: String?)
