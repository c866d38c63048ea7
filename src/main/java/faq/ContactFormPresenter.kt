/*
 * Drives a contact form: sending the message, checking files before attaching them, showing the
 * breadcrumb path and opening the privacy policy. showBreadCrumbs stores the breadcrumbs, contact
 * case and app breadcrumbs that sendMessage later passes to the repository. Until it has been
 * called, all three are sent as null. Repository work is subscribed on the io scheduler and
 * observed on the main scheduler, so view updates happen on main. Every subscription goes into one
 * CompositeDisposable that onDetach clears, which drops results still pending.
 */
package faq

import android.net.Uri
import app.logging.AppLogger
import app.privacy.PrivacyPolicyLauncher
import app.scheduling.SchedulerProvider
import servicerequest.SelectedAttachment
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import helpcontact.ContactFormCallbacks
import helpcontact.ContactFormRepository
import helpcontact.ContactFormView
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ContactFormPresenter(
    private val view: ContactFormView,
    private val repository: ContactFormRepository,
    private val schedulers: SchedulerProvider,
    private val sessionState: PrivacyPolicyLauncher,

) :
    ContactFormCallbacks {

    /**
     * clear disposes the current subscriptions but leaves the container usable, so later sends and
     * attachments still work after onDetach.
     */
    private val disposables = CompositeDisposable()
    /**
     * These three fields are set only by showBreadCrumbs and keep the values from its latest call.
     */
    private var breadCrumbs: List<String>? = null
    private var contactCase: String? = null
    private var appBreadCrumbs: HashMap<String, String>? = null

    override fun showErrorMessage(resId: Int) {
        view.showErrorMessageResource(resId)
    }

    override fun onDetach() {
        disposables.clear()
    }

    override fun sendMessage(body: String) {
        view.showProgress()

        // The technical-question flag is true only when contactCase equals that exact string; null
        // or any other case gives false. The email and attachments are read from the view at the
        // moment of sending.
        val single = repository.sendContactMessage(
            view.email,
            body,
            contactCase == "technicalQuestioin",
            breadCrumbs,
            appBreadCrumbs,
            view.attachments
        )
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)

        disposables.add(
            single.subscribe(
            {
                // On success the progress goes and the form hands the address used on to the
                // success page.
                view.hideProgress()
                // On success the progress goes, and the form hands the address it used on to the
                // success page.
                view.sendRequest(view.email)
            },
            { throwable ->
                view.hideProgress()

                // An ApiErrorException shows its displayMessage. Any other error falls back to
                // localizedMessage.
                if (throwable is ApiErrorException) {
                    view.showError(throwable.displayMessage)
                } else {
                    view.showError(throwable.localizedMessage)
                }
            }
        ))
    }

    override fun attachFile(data: Uri, containerWidth: Int) {
        // A containerWidth of 2 or more returns at once, with no check and no attachment.
        if (containerWidth >= 2) {
            return
        }

        disposables.add(
            repository.checkAttachment(data)
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .subscribe(
                    {
                        if (it.isValid) {
                            // Only a valid result is attached, carrying the file's name and size
                            // in megabytes. An invalid one shows the attachment error.
                            view.attach(SelectedAttachment(data, it.name, it.sizeInMegabyte))
                        } else {
                            view.showAttachmentError()
                        }
                    },
                    { error ->
                        AppLogger.logError(error)
                        view.showAttachmentError()
                    }
                )
        )
    }

    override fun onPrivacyPolicyRequested() {
        // Only an Unavailable result shows the notice. Any other result leaves the view as it is.
        if (sessionState.openPrivacyPolicy() is PrivacyPolicyLauncher.LinkResult.Unavailable) {
            view.showPrivacyPolicyUnavailable()
        }
    }

    override fun showBreadCrumbs(
        breadCrumbs: ArrayList<String>,
        contactCase: String?,
        appBreadCrumbs: HashMap<String, String>
    ) {
        this.breadCrumbs = breadCrumbs
        this.contactCase = contactCase
        this.appBreadCrumbs = appBreadCrumbs

        // Joins the crumbs with " > ". For example, ["Help", "Billing"] becomes "Help > Billing",
        // and an empty list gives an empty string. The separator is added only once text exists,
        // so the first crumb has none.
        val breadCrumbText = StringBuilder()
        for (breadCrumb in breadCrumbs) {
            if (breadCrumbText.isNotEmpty()) {
                breadCrumbText.append(" > ")
            }
            breadCrumbText.append(breadCrumb)
        }
        view.showBreadCrumbText(breadCrumbText.toString())
        // The contact case title comes from the repository, not from the contactCase parameter.
        view.setContactCase(repository.contactCaseTitle)
    }

    override fun onCancel() {
        view.close()
    }
}
