/*
 * Prognosis steps event carrying the arguments for the paused installment-change screen.
 */
package injection

import app.ui.installment.InstallmentChangePausedArguments

data class ShowInstallmentChangePausedScreen(val arguments: InstallmentChangePausedArguments) :
        PrognosisStepsEvent()
