/*
 * Given user data, loads the readings of the fixed contract with a forced refresh and pairs them,
 * unchecked, through ReadingsUserDataMapper; a failed load comes out as the Single's error.
 */
package billing.usage

import io.reactivex.rxjava3.core.Single

import customer.model.UserData


internal class UnvalidatedReadingsLoader(
    private val repository: MeterReadingRepository,
    private val contractNumber: String,
) : (UserData) -> Single<UserDataAndMeterReadings> {
    private val forceRefresh = true

    override fun invoke(userData: UserData): Single<UserDataAndMeterReadings> =
        repository.contractApi.loadContractSimple(contractNumber, forceRefresh = forceRefresh).flatMap(
        ReadingsUserDataMapper(userData)::invoke,
    )
}
