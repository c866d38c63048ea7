/*
 * Maps a successful code request to VerificationCodeSent, which carries only the registration
 * session passed at construction, whatever code information arrives.
 */
package app.account.usecase

import app.registration.model.RegistrationSession
import app.registration.model.VerificationCodeInformation

internal class VerificationCodeSentMapper(
    private val session: RegistrationSession
) : (VerificationCodeInformation) -> VerificationDependencies.VerificationState {
    override fun invoke(verificationCodeInformation: VerificationCodeInformation): VerificationDependencies.VerificationState {
        return VerificationDependencies.VerificationState.VerificationCodeSent(session)
    }
}
