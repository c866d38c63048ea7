/*
 * The single-instance ConsumptionDataSecond case that carries no data.
 */
package consumption

object NoCampaign : ConsumptionDataSecond()
