/*
 * Attachment entry whose fields are all nullable; the no-arg constructor leaves them null.
 */
package servicerequest

data class ServiceRequestAttachment(
    val name: String?,
    val mimeType: String?,
    val data: String?
) {
    constructor() : this(null, null, null)
}
