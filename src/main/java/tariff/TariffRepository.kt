/*
 * An empty interface with no members for implementers to provide.
 */
package tariff

interface TariffRepository
