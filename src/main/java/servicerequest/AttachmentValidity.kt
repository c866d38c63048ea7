/*
 * Pairs an attachment's name and size in megabytes with a validity flag.
 */
package servicerequest

data class AttachmentValidity(val name: String, val sizeInMegabyte: Double, val isValid: Boolean)
