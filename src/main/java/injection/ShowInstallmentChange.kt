/*
 * Prognosis steps event carrying installment adjustment arguments, with requestCode defaulting to
 * -1.
 */
package injection

import app.installment.AdjustInstallmentArguments

data class ShowInstallmentChange(val arguments: AdjustInstallmentArguments, val requestCode: Int = -1):
    PrognosisStepsEvent()
