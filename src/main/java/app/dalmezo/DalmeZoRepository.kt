/*
 * Declares the order-state operations: submitting a patch for an order, reading back the last
 * submitted patch, searching gas or electricity providers by query, and observing the stored state
 * of an order. SingleStream and ChannelSwitchObservable are import aliases of RxJava operator
 * classes.
 */
package app.dalmezo

import app.contract3.DalmeZoPatch
import app.contract3.DalmeZoState
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle as SingleStream
import providers.ProvidersInformation
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn as ChannelSwitchObservable
import java.util.Optional

interface DalmeZoRepository {

    fun submitState(
        state: DalmeZoState,
        patch: DalmeZoPatch
    ): SingleStream<ApiResponse>

    fun getState(): DalmeZoPatch?

    fun fetchProviders(query: String, isGas: Boolean): Single<ProvidersInformation>

    fun observeOrder(orderId: String): ChannelSwitchObservable<Optional<DalmeZoState>>
}
