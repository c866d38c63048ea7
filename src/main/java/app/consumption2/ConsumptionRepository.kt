/*
 * Declares the consumption operations as Rx types: a Completable from observeInControl and a
 * per-contract interpolated consumption result.
 */
package app.consumption2

import com.bravara.zuhauseplus.model.consumption.InterpolatedConsumptionDto as InterpolatedConsumptionByContract
import customer.model.UserData
import io.reactivex.rxjava3.core.Single

interface ConsumptionRepository {

    fun observeInControl(): io.reactivex.rxjava3.core.Completable

    /**
     * forceRefresh selects the contract's meter data without reuse of stored readings.
     */
    fun calculateConsumption(
        userData: UserData,
        contractAccountNumber: String,
        forceRefresh: Boolean
    ): Single<InterpolatedConsumptionByContract>
}
