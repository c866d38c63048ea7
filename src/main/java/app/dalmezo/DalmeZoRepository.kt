package app.dalmezo

import app.contract3.DalmeZoPatch
import app.contract3.DalmeZoState
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import completable.SingleStream
import providers.ProvidersInformation
import single.ChannelSwitchObservable
import single.MappedStream
import java.util.Optional

interface DalmeZoRepository {

    fun submitState(
        state: DalmeZoState,
        patch: DalmeZoPatch
    ): SingleStream<ApiResponse<*>>

    fun getState(): DalmeZoPatch?

    fun fetchProviders(query: String, isGas: Boolean): MappedStream<ProvidersInformation>

    /**
     * Emits an Optional per update, so callers must handle the empty case.
     */
    fun observeOrder(orderId: String): ChannelSwitchObservable<Optional<DalmeZoState>>
}
