package fendedex

import app.registration.model.ConnectContractToMek
import app.registration.model.MekIdentities
import app.registration.model.RalviRoInformation
import app.registration.model.SecretType
import app.registration.model.SecretTypeInformation
import app.registration.model.SendingStatus
import app.registration.model.VerificationCodeInformation

/**
 * Returned chains are built per call; results and failures arrive through them, not as thrown
 * exceptions here.
 */
interface FendeDexRepository {

    fun connectContractToMek(
        connectContractToMek: ConnectContractToMek
    ): sn.i_2<*>

    fun submitRegistrationCode(
        secretType: SecretType,
        secret: String,
        registrationCode: String,
        verificationCode: String
    ): sn.i_2<*>

    fun resendMekActivationEmail(email: String): xn.s_2<SendingStatus>

    /**
     * channelId may be null; the implementation still sends the key, with a null value.
     */
    fun requestCodeToChannel(
        secretType: SecretType,
        secret: String,
        registrationCode: String,
        channelId: String?
    ): xn.p_2<*, VerificationCodeInformation>

    /**
     * registrationCode is nullable here, unlike in submitRegistrationCode and
     * requestCodeToChannel.
     */
    fun requestVerificationCode(
        secretType: SecretType,
        secret: String,
        registrationCode: String?
    ): xn.p_2<*, RalviRoInformation>

    fun getMekIdentities(): xn.p_2<*, MekIdentities>

    fun getSecretType(registrationCode: String?): xn.p_2<*, SecretTypeInformation>
}
