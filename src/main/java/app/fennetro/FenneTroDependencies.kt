/*
 * Bundles the collaborators the FenneTro data flow uses: a prediction repository, installment
 * lookup, reading-age calculation and offline reading counts.
 */
package app.fennetro

import readingage.ReadingAgeCalculator
import zalreria.PredictionRepository
import installment.InstallmentRepository
import items.OfflineMeterReadingFetcher

class FenneTroDependencies(
    val extrapolatedConsumptionAndCostRepository: PredictionRepository,
    val installmentInformationRepository: InstallmentRepository,
    val refreshedCostCalculator: ReadingAgeCalculator,
    val offlineMeterReadingFetcher: OfflineMeterReadingFetcher
)
