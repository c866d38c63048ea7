/*
 * Finds the first contract whose contractNumber equals accountNumber, or null when none matches.
 */
package app.contract2

import app.contract3.ContractContainer
import customer.model.UserData

class ContractAccountMatcher(val accountNumber: String) : (UserData) -> ContractContainer? {
    override fun invoke(userData: UserData): ContractContainer? = userData.contracts.find { element -> element.contractNumber == accountNumber }
}
