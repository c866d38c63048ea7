package faqcontact

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import feedback.FeedbackService
import helpcontact.ContactFormRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import servicerequest.AttachmentValidity
import servicerequest.SelectedAttachment

/**
 * The contact info's and the contact form's data: the form's messages go out as service requests
 * through the feedback service (faqcontact.HelpSupportInteractor in the components); a picked
 * picture is accepted up to [MAX_ATTACHMENT_MEGABYTES].
 */
class ContactInfoInteractorImpl(
    private val application: Application,
    private val feedbackService: FeedbackService,
) : ContactFormRepository {

    /** The address the feedback service answers to (the user's id, an e-mail address); null when none. */
    override val contactCaseTitle: String?
        get() = feedbackService.userId?.takeIf { it.isNotBlank() }

    /** The contact form is always offered: it asks for an address where none is known. */
    override val isPaperbased: Boolean
        get() = true

    /** The offer does not change by being shown. */
    override fun togglePaperbased() {
    }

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
