/*
 * Declares three things: loading a URI's content into a single that recovers from errors, creating
 * a feedback ticket as a Completable, and a nullable user id.
 */
package feedback

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

import android.net.Uri

import servicerequest.SelectedAttachment

interface FeedbackService {
    fun loadFromUri(uri: Uri): SingleOnErrorReturn<*>

    fun createTicket(
        isFromApp: Boolean,
        emailAddress: String?,
        messageBody: String?,
        isTechnic: Boolean?,
        topics: List<String?>?,
        metaData: Map<String, String>?,
        selectedAttachments: List<SelectedAttachment>?,
    ): Completable

    val userId: String?
}
