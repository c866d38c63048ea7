package helpcontact

import android.net.Uri
import contract.FaqContactFormPresenter
import contract.FaqContactInfoPresenter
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

    /** The request went out; text is the address the answer goes to. */
    fun sendRequest(text: String?)
}

/**
 * What the contact form tells its presenter (faq.ContactFormPresenter); the form
 * (FaqContactFormFragment) calls it under the names of FaqContactFormPresenter.
 */
interface ContactFormCallbacks : FaqContactFormPresenter {
    fun showBreadCrumbs(breadCrumbs: ArrayList<String>, contactCase: String?, appBreadCrumbs: HashMap<String, String>)

    /** containerWidth: how many pictures the form holds already. */
    fun attachFile(data: Uri, containerWidth: Int)

    fun sendMessage(body: String)

    fun showErrorMessage(resId: Int)

    fun onPrivacyPolicyRequested()

    fun onDetach()

    override fun initialize(breadcrumbs: ArrayList<String>?, contactCase: String?, appBreadcrumbs: HashMap<String, String>?) =
        showBreadCrumbs(breadcrumbs ?: ArrayList(), contactCase, appBreadcrumbs ?: HashMap())

    override fun onAttachmentPicked(data: Uri, attachmentCount: Int) = attachFile(data, attachmentCount)

    override fun onSendClicked(message: String) = sendMessage(message)

    override fun onLinkClicked() = onPrivacyPolicyRequested()

    override fun detach() = onDetach()
}

/** Sends the contact form and checks its attachments. */
interface ContactFormRepository {
    /** The user's known e-mail address, filled into the form; null where none is known. */
    val contactCaseTitle: String?

    /** Whether the contact info offers the contact form (its e-mail button). */
    val isPaperbased: Boolean

    /** The contact info has been shown with the offer of [isPaperbased]. */
    fun togglePaperbased()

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


/** The contact info (write or call); FaqContactInfoFragment answers it as FaqContactInfoView. */
interface FaqContactView {
    /** No app could take the call. */
    fun onDialFailed()

    fun updatePaperbased(emailButton: Boolean, callButton: Boolean)

    /** Opens the contact categories (the way to the contact form). */
    fun openSettings()
}

/**
 * What the contact info tells its presenter (faq.FaqContactActionHandler); the fragment calls it
 * under the names of FaqContactInfoPresenter.
 */
interface FaqContactCallbacks : FaqContactInfoPresenter {
    /** The call button: dials the hotline, and tells the view when no app could. */
    fun onDialFailed()

    /** The view is ready: shows which contact ways are offered. */
    fun onPaperbasedToggle()

    /** The e-mail button. */
    fun onOpenSettings()

    override fun onViewReady() = onPaperbasedToggle()

    override fun onCallClicked() = onDialFailed()

    override fun onContactClicked() = onOpenSettings()
}
