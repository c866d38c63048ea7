/*
 * Declares no members, so it serves only as a type.
 */
package payment

interface PaymentRepository
