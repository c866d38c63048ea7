/*
 * Metadata maps plus app and platform strings; the no-arg constructor gives empty metadata and
 * null strings.
 */
package servicerequest

data class ServiceRequestTechnicEntry(
    val metaData: List<Map<String, String>>,
    val appName: String?,
    val appVersion: String?,
    val platform: String?,
    val version: String?
) {
    constructor() : this(emptyList(), null, null, null, null)
}
