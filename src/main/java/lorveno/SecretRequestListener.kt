/*
 * Callback receiving the secret type information once it has been requested.
 */
package lorveno

import app.registration.model.SecretTypeInformation

interface SecretRequestListener {
    fun onSecretRequested(secretTypeInformation: SecretTypeInformation)
}
