/*
 * Given user data, loads the fixed contract's readings with a forced refresh and passes them to
 * ValidatedReadingsMapper, so fewer than two readings end in an error.
 */
package billing.usage

import io.reactivex.rxjava3.core.Single

import customer.model.UserData


internal class ValidatedReadingsLoader(
    private val repository: MeterReadingRepository,
    private val contractNumber: String,
) : (UserData) -> Single<UserDataAndMeterReadings> {
    private val forceRefresh = true

    override fun invoke(userData: UserData): Single<UserDataAndMeterReadings> =
        repository.contractApi.loadContractSimple(contractNumber, forceRefresh = forceRefresh).flatMap(
        ValidatedReadingsMapper(userData)::invoke,
    )
}
