/*
 * Looks up one contract by account number in optional user data; absent data or no match gives
 * empty.
 */
package app.contract2

import app.contract3.ContractContainer
import customer.model.UserData
import java.util.Optional

class OptionalContractMapper(val accountNumber: String) : (Optional<UserData>) -> Optional<ContractContainer> {
    override fun invoke(userData: Optional<UserData>): Optional<ContractContainer> = userData.map(ContractAccountMatcher(accountNumber))
}
