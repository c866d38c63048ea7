/*
 * Request payload of contact details, topics, message, attachments and a technical entry; the
 * no-arg constructor nulls the strings and uses empty defaults.
 */
package servicerequest

data class ServiceRequest(
    val emailAddress: String?,
    val emailCategory: String?,
    val attachments: List<ServiceRequestAttachment>,
    val question: String?,
    val topicA: String?,
    val topicB: String?,
    val messageBody: String?,
    val technic: ServiceRequestTechnicEntry
) {

    constructor() : this(null, null, emptyList(), null, null, null,  null, ServiceRequestTechnicEntry())
}
