/*
 * Wraps loaded secret-type information in SecretTypeLoaded. LoadSecretTypeUseCase applies it in
 * map, so only a successful load reaches it.
 */
package app.account.usecase

import app.registration.model.SecretTypeInformation

object SecretTypeLoadedMapper : Function1<SecretTypeInformation, LoadSecretTypeUseCase.SecretTypeResult> {
    public override fun invoke(information: SecretTypeInformation): LoadSecretTypeUseCase.SecretTypeResult {
        return LoadSecretTypeUseCase.SecretTypeResult.SecretTypeLoaded(information)
    }
}
