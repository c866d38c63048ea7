/*
 * Immutable message record holding read state, send time, an optional icon URL and a body URL.
 */
package magazine

import java.time.Instant

data class MagazineMessage(
    val id: String,
    val title: String,
    val sentAt: Instant,
    val isRead: Boolean,
    val iconUrl: String?,
    val messageBodyUrl: String
)
