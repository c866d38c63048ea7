/*
 * Declares a five-argument callback returning FullCostConsumptionData from untyped arguments.
 */
package functions

import consumption.FullCostConsumptionData

interface Function5<P1, P2, P3, P4, P5, R> { fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): FullCostConsumptionData }
