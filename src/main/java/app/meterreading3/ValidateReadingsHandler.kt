/*
 * After the readings were validated, shows one of two warnings and then hides the progress
 * indicator.
 */
package app.meterreading3

import app.contract3.ContractContainer
import app.meter.ReadingInfo as MeterReading
import de.zalnolor.zuhauseplus.R

/**
 * Handler that is called when meter readings were validated.
 */
internal class ValidateReadingsHandler(
    val viewModel: MeterReadingViewModel,
    val request: ContractContainer
) : (List<@JvmSuppressWildcards MeterReading>) -> Unit {
    override fun invoke(p1: List<MeterReading>): Unit {

        // Readings that are not eligible get the being-validated warning; eligible ones get the
        // validation-required warning.
        if (!viewModel.readingValidator.isEligible(request, p1)) {
            viewModel.view.showWarning(R.string.meter_reading_being_validated_warning)
        } else {
            viewModel.view.showWarning(R.string.meter_reading_validation_required_warning)
        }

        // Progress is hidden in both cases, after the warning.
        viewModel.view.hideProgress()

        return Unit
    }
}
