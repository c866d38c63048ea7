package billing.usage

import customer.model.UserData
import kn.w_2
import xn.j_2

internal class UnvalidatedReadingsLoader(
    private val repository: MeterReadingRepository,
    private val contractNumber: String,
) : (UserData) -> w_2<UserDataAndMeterReadings> {
    /**
     * Always true, so every call asks loadContractSimple to refresh.
     */
    private val forceRefresh = true

    /**
     * Readings are paired with this user data without any check on their count.
     */
    override fun invoke(userData: UserData): w_2<UserDataAndMeterReadings> = j_2(
        repository.contractApi.loadContractSimple(contractNumber, forceRefresh = forceRefresh),
        ReadingsUserDataMapper(userData),
    )
}
