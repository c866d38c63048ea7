package feedback

import android.net.Uri
import kn.b_2
import servicerequest.SelectedAttachment
import xn.r_2

interface FeedbackService {
    fun loadFromUri(uri: Uri): r_2<*>

    /**
     * Every argument is nullable, so the implementation must supply defaults for missing values.
     */
    fun createTicket(
        isFromApp: Boolean,
        emailAddress: String?,
        messageBody: String?,
        isTechnic: Boolean?,
        topics: List<String?>?,
        metaData: Map<String, String>?,
        selectedAttachments: List<SelectedAttachment>?,
    ): b_2

    val userId: String?
}
