/*
 * UI event that opens the paused-change info screen; generated equality compares only its
 * arguments.
 */
package brinenia

import app.ui.installment.InstallmentChangePausedArguments

data class ShowInstallmentChangePausedScreen(val arguments: InstallmentChangePausedArguments) : BrineNiaEvent()
