package faqcontact

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import feedback.FeedbackService
import helpcontact.ContactFormRepository
import helpcontact.FaqRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import servicerequest.AttachmentValidity
import servicerequest.SelectedAttachment

/**
 * The contact form's messages go out as service requests through the feedback service; a picked
 * picture is accepted up to [MAX_ATTACHMENT_MEGABYTES].
 */
class ContactInfoInteractorImpl(
    private val application: Application,
    private val faqRepository: FaqRepository,
    private val feedbackService: FeedbackService,
) : ContactFormRepository {

    override val contactCaseTitle: String?
        get() = faqRepository.getDirectCaseTitle()

    override fun sendContactMessage(
        email: String?,
        body: String,
        technical: Boolean,
        breadCrumbs: List<String>?,
        appBreadCrumbs: Map<String, String>?,
        attachments: List<SelectedAttachment>,
    ): Completable = feedbackService.createTicket(true, email, body, technical, breadCrumbs, appBreadCrumbs, attachments)

    override fun checkAttachment(data: Uri): Single<AttachmentValidity> = Single.fromCallable {
        var name = data.lastPathSegment.orEmpty()
        var size = -1L
        application.contentResolver.query(data, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                name = cursor.getString(0) ?: name
                size = if (cursor.isNull(1)) -1L else cursor.getLong(1)
            }
        }
        if (size < 0) {
            size = application.contentResolver.openInputStream(data)?.use { it.readBytes().size.toLong() } ?: 0L
        }
        val megabytes = size / (1024.0 * 1024.0)
        AttachmentValidity(name, Math.round(megabytes * 100) / 100.0, megabytes <= MAX_ATTACHMENT_MEGABYTES)
    }

    companion object {
        const val MAX_ATTACHMENT_MEGABYTES = 5.0
    }
}
