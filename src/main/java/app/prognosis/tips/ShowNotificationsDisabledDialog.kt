/*
 * An action for the notifications-disabled dialog, carrying a request code that defaults to 1000.
 */
package app.prognosis.tips

data class ShowNotificationsDisabledDialog(
    val requestCode: Int = 1000
) : PrognosisTipsAction()
