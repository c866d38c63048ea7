/*
 * Applies a license lookup result to the view model: a found license fills the shown fields, and a
 * missing one emits the dismiss event.
 */
package license

import de.zalnolor.incontrol.application.license.LicenseViewModel
import usecase.LicenseLookup

class LicenseResultHandler(
        private val viewModel: LicenseViewModel
) : (LicenseLookup.LookupResult) -> Unit {

    override fun invoke(result: LicenseLookup.LookupResult) {
        when (result) {
            is LicenseLookup.LookupResult.Found -> {
                viewModel.licenseNumber.value = result.license.name
                // A null license content is shown as an empty holder text rather than null.
                viewModel.licenseHolder.value = result.license.content ?: ""
            }
            is LicenseLookup.LookupResult.NotFound -> viewModel.emit(LicenseDismissAction)
        }
    }

}
