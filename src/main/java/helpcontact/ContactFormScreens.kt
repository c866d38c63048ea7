package helpcontact

import android.net.Uri
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import servicerequest.AttachmentValidity
import servicerequest.SelectedAttachment

/** The contact form: an address to answer to, the message, up to two attached pictures. */
interface ContactFormView {
    /** The address entered to answer to; null where the form asks for none. */
    val email: String?

    /** The pictures attached so far. */
    val attachments: List<SelectedAttachment>

    fun showBreadCrumbText(text: String)

    fun setContactCase(title: String?)

    fun attach(attachment: SelectedAttachment)

    fun showAttachmentError()

    fun showProgress()

    fun hideProgress()

    fun showError(message: String?)

    fun showErrorMessageResource(resId: Int)

    fun showPrivacyPolicyUnavailable()

    fun close()
}

/** What the contact form tells its presenter. */
interface ContactFormCallbacks {
    fun showBreadCrumbs(breadCrumbs: ArrayList<String>, contactCase: String?, appBreadCrumbs: HashMap<String, String>)

    fun attachFile(data: Uri, containerWidth: Int)

    fun sendMessage(body: String)

    fun showErrorMessage(resId: Int)

    fun onPrivacyPolicyRequested()

    fun onCancel()

    fun onDetach()
}

/** Sends the contact form and checks its attachments. */
interface ContactFormRepository {
    /** The title of the contact cases the form can be opened for. */
    val contactCaseTitle: String?

    fun sendContactMessage(
        email: String?,
        body: String,
        technical: Boolean,
        breadCrumbs: List<String>?,
        appBreadCrumbs: Map<String, String>?,
        attachments: List<SelectedAttachment>,
    ): Completable

    fun checkAttachment(data: Uri): Single<AttachmentValidity>
}

