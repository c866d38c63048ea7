/*
 * Sends a service request to the API as a Completable. The domain request is copied into a request
 * body and posted to one of two endpoints on the IO scheduler. The response then passes through a
 * converter and is dropped, so only completion or an error reaches the subscriber.
 */
package service.request

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.service.Attachment
import com.bravara.zuhauseplus.data.appapi.model.service.ServiceRequestBody
import com.bravara.zuhauseplus.data.appapi.model.service.ServiceRequestBodyTechnic
import app.api.ApiResponseConverter
import app.api.ApiService
import app.scheduling.SchedulerProvider
import servicerequest.ServiceRequest
import io.reactivex.rxjava3.core.Completable

class ServiceRequestSenderImpl(
    private val inControlRepository: ApiService,
    private val schedulerProvider: SchedulerProvider
) : ServiceRequestSender {

    override fun send(serviceRequest: ServiceRequest): Completable {
        // A non-null, non-empty email address selects the endpoint that carries the email; a null
        // or empty address uses the plain endpoint.
        val stream = if (serviceRequest.emailAddress.isNullOrEmpty().not()) {
            inControlRepository.sendServiceWithEMailRequest(serviceRequest.toServiceRequestBody())
                .subscribeOn(schedulerProvider.ioScheduler)
        } else {
            inControlRepository.sendServiceRequest(serviceRequest.toServiceRequestBody())
                .subscribeOn(schedulerProvider.ioScheduler)
        }
        // The response value is discarded after conversion. Anything the request or the converter
        // throws ends the Completable with that error, and nothing is sent until it is subscribed.
        return stream.map(ApiResponseConverter<ApiResponse, ApiResponse>(ApiResponse::class.java)).ignoreElement()
    }

    private companion object {
        /**
         * Copies each field one to one into the body. Technic becomes a nested
         * ServiceRequestBodyTechnic, and each attachment becomes an Attachment in the same order,
         * so an empty attachment list gives an empty list.
         */
        fun ServiceRequest.toServiceRequestBody(): ServiceRequestBody = ServiceRequestBody(
            emailCategory = emailCategory,
            question = question,
            emailAddress = emailAddress,
            topicA = topicA,
            topicB = topicB,
            messageBody = messageBody,
            technic = with(technic) {
                ServiceRequestBodyTechnic(
                    metaData = metaData,
                    appName = appName,
                    appVersion = appVersion,
                    platform = platform,
                    version = version
                )
            },
            attachments = attachments.map {
                Attachment(
                    name = it.name,
                    mimeType = it.mimeType,
                    data = it.data
                )
            }
        )
    }
}
