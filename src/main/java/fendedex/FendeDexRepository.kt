/*
 * Declares the registration calls as RxJava types. Calls whose only outcome is success or failure
 * return Completable, and lookups return a Single of an app model. The secret type and secret
 * value travel together through the code request, verification and submission calls.
 * registrationCode may be null only in requestVerificationCode and getSecretType.
 */
package fendedex

import app.registration.model.ConnectContractToMek
import app.registration.model.MekIdentities
import app.registration.model.RalviRoInformation
import app.registration.model.SecretType
import app.registration.model.SecretTypeInformation
import app.registration.model.SendingStatus
import app.registration.model.VerificationCodeInformation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface FendeDexRepository {

    fun connectContractToMek(
        connectContractToMek: ConnectContractToMek
    ): Completable

    fun submitRegistrationCode(
        secretType: SecretType,
        secret: String,
        registrationCode: String,
        verificationCode: String
    ): Completable

    fun resendMekActivationEmail(email: String): Single<SendingStatus>

    /**
     * channelId may be null; the implementation then sends no channel.
     */
    fun requestCodeToChannel(
        secretType: SecretType,
        secret: String,
        registrationCode: String,
        channelId: String?
    ): Single<VerificationCodeInformation>

    fun requestVerificationCode(
        secretType: SecretType,
        secret: String,
        registrationCode: String?
    ): Single<RalviRoInformation>

    fun getMekIdentities(): Single<MekIdentities>

    fun getSecretType(registrationCode: String?): Single<SecretTypeInformation>
}
