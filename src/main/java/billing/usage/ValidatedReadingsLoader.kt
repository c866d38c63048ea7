package billing.usage

import customer.model.UserData
import kn.w_2
import xn.j_2

internal class ValidatedReadingsLoader(
    private val repository: MeterReadingRepository,
    private val contractNumber: String,
) : (UserData) -> w_2<UserDataAndMeterReadings> {
    /**
     * Always true, so every call asks loadContractSimple to refresh.
     */
    private val forceRefresh = true

    /**
     * Same as UnvalidatedReadingsLoader, except that fewer than two readings fail.
     */
    override fun invoke(userData: UserData): w_2<UserDataAndMeterReadings> = j_2(
        repository.contractApi.loadContractSimple(contractNumber, forceRefresh = forceRefresh),
        ValidatedReadingsMapper(userData),
    )
}
