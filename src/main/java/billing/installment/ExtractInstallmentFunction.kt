/*
 * Yields customerIsBadPayer, which the overview passes on as its installmentProposal flag.
 */
package billing.installment

import billing.InstallmentInformation

object ExtractInstallmentFunction {
	operator fun invoke(installmentInformation: InstallmentInformation) = installmentInformation.customerIsBadPayer
}
