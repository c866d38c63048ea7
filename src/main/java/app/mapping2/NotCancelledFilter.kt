/*
 * Predicate over contract containers that keeps every container whose delivery state is anything
 * other than CANCELLED.
 */
package app.mapping2

import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteContractContainer
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteDeliveryState

class NotCancelledFilter : (RemoteContractContainer) -> Boolean {
    override fun invoke(container: RemoteContractContainer) =
        container.deliveryState != RemoteDeliveryState.CANCELLED

    companion object {
        /**
         * Stateless, so one shared instance can be reused, e.g. containers.filter(NOT_CANCELLED).
         */
        val NOT_CANCELLED = NotCancelledFilter()
    }
}
