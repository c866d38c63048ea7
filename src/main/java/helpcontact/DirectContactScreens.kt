package helpcontact

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry

/** The help screen opened for a direct contact case (a contract without meter, a forecast error). */
interface DirectContactView {
    fun showDirectCaseInfo(title: String)

    fun setTitle(title: String, technical: Boolean)

    fun openEntry(entry: FaqEntry)

    fun showDialog(title: String, message: String)

    fun showEmailFallback(emailUsed: String)

    fun goBack()

    fun close()
}

/** What the direct contact screen tells its presenter. */
interface DirectContactCallbacks {
    fun onResume()

    fun onDirectCaseChanged(directCase: String)

    fun onEntrySelected(entry: FaqEntry)

    fun onEmailSubmitted(emailUsed: String)

    fun onDialogClosed(dialogId: Int)

    fun onBackPressed()
}
