package helpcontact

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry
import faqcontract.FaqPresenter

/**
 * The help screen (FaqActivity, which answers it as faqcontract.FaqView): the FAQ list, and the
 * contact form when it is opened for a direct contact case (a contract without meter, a forecast
 * error).
 */
interface DirectContactView {
    fun showEntries(entries: List<FaqEntry>)

    fun setTitle(title: String, technical: Boolean)

    fun openEntry(entry: FaqEntry)

    fun showContactInfo()

    fun showDialog(title: String, message: String)

    fun showEmailFallback(emailUsed: String)

    fun goBack()

    fun close()
}

/**
 * What the help screen tells its presenter (faq.DirectContactPresenter); FaqActivity calls it under
 * the names of faqcontract.FaqPresenter.
 */
interface DirectContactCallbacks : FaqPresenter {
    fun onDirectCaseChanged(directCase: String)

    /** The contact form has sent its request; emailUsed is the address the answer goes to. */
    fun onEmailSubmitted(emailUsed: String)

    fun onDialogClosed(dialogId: Int)

    fun onBackPressed()

    override fun loadContactCase(contactCase: String) = onDirectCaseChanged(contactCase)

    override fun onActivityResult(requestCode: Int) = onDialogClosed(requestCode)

    override fun onContactCaseSelected(contactCase: String) = onEmailSubmitted(contactCase)
}
