package app.meterreading3

import de.zalnolor.zuhauseplus.R

/**
 * Handler that is called when meter reading validation failed.
 */
internal class ValidationErrorHandler(
    private val viewModel: MeterReadingViewModel
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable): Unit {
        // A failure shows the same warning as an ineligible result, then hides progress.
        viewModel.view.showWarning(R.string.meter_reading_being_validated_warning)
        viewModel.view.hideProgress()
        return Unit
    }
}
