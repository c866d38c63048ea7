package service.request

import servicerequest.ServiceRequest
import wrapper.StreamWrapper

interface ServiceRequestSender {
    /**
     * Sends a service request; the stream's element type is left open.
     */
    fun send(serviceRequest: ServiceRequest): StreamWrapper<*>
}
