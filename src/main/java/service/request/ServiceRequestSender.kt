package service.request

import servicerequest.ServiceRequest
import io.reactivex.rxjava3.core.Completable

interface ServiceRequestSender {
    /**
     * Sends a service request; completes once the server has taken it.
     */
    fun send(serviceRequest: ServiceRequest): Completable
}
