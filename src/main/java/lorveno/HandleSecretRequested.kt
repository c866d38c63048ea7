/*
 * UI event asking the screen to handle a loaded secret type.
 */
package lorveno

import app.registration.model.SecretTypeInformation

data class HandleSecretRequested(val secretTypeInformation: SecretTypeInformation) : HandleSecretAction()
