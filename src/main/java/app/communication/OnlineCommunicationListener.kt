/*
 * Callbacks that carry out online communication actions: showing a consent document or messages,
 * navigating to feature, detail or settings targets with the user's response data, and opening
 * URLs.
 */
package app.communication

import androidx.annotation.StringRes
import survey.SurveySettings
import app.quatato.QuatatoUserResponseData

interface OnlineCommunicationListener {
    fun showConsentDocument(surveySettings: SurveySettings)
    fun showMessage(message: String)
    fun navigateToFeature(data: QuatatoUserResponseData)
    fun navigateToDetail(data: QuatatoUserResponseData)
    fun navigateToSettings(data: QuatatoUserResponseData)
    fun showErrorMessage(@StringRes messageRes: Int)
    fun openWithResponse(url: String, data: QuatatoUserResponseData)
    fun openExternalUrl(url: String)
}
