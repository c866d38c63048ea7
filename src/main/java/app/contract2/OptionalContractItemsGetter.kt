/*
 * Maps optional user data to its contract list, giving an empty Optional both when user data is
 * absent and when the list is empty.
 */
package app.contract2

import app.contract3.ContractContainer
import customer.model.UserData
import java.util.Optional

object OptionalContractItemsGetter : (Optional<UserData>) -> Optional<List<ContractContainer>> {
    override fun invoke(userData: Optional<UserData>): Optional<List<ContractContainer>> = when {
        (userData.isPresent.not()) -> Optional.empty()
        (userData.get().contracts.isEmpty()) -> Optional.empty()
        else -> Optional.of(userData.get().contracts)
    }
}
