package fendedex

import app.api.ApiResponseConverter
import app.api.ApiService
import app.registration.model.CommunicationChannel
import app.registration.model.ConnectContractToMek
import app.registration.model.MekIdentities
import app.registration.model.MekSession
import app.registration.model.RalviRoInformation
import app.registration.model.SecretType
import app.registration.model.SecretTypeInformation
import app.registration.model.SendingStatus
import app.registration.model.VerificationCodeInformation
import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.account.CheckSecretResponse
import com.bravara.zuhauseplus.data.appapi.model.account.ConnectContractToMekRequest
import com.bravara.zuhauseplus.data.appapi.model.account.MekIdentitiesContainer
import com.bravara.zuhauseplus.data.appapi.model.account.RemoteCommunicationChannel
import com.bravara.zuhauseplus.data.appapi.model.account.RemoteSecretType
import com.bravara.zuhauseplus.data.appapi.model.account.ResendMekActivationEmailError
import com.bravara.zuhauseplus.data.appapi.model.account.SecretTypeResponse
import com.bravara.zuhauseplus.data.appapi.model.account.VerificationCodeRequestResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import session.MekSessionManager
import app.util.QuatatoUtils
import java.util.LinkedHashMap

/**
 * Each secret-based call adds isMek only when the current session is a MekSession, and never sends
 * it as false.
 */
class FendeDexRepositoryImpl(
    private val inControlRepository: ApiService,
    private val schedulerProvider: SchedulerProvider,
    private val authRepository: MekSessionManager
) : FendeDexRepository {

    override fun connectContractToMek(
        connectContractToMek: ConnectContractToMek
    ): sn.i_2<*> {
        // The io scheduler is passed through h here; resendMekActivationEmail and getMekIdentities
        // skip that step.
        val request = inControlRepository.connectContractToMek(
            ConnectContractToMekRequest(
                connectContractToMek.username,
                connectContractToMek.gpNumber,
                connectContractToMek.verificationCode,
                connectContractToMek.secretType,
                connectContractToMek.secretValue
            )
        ).h(schedulerProvider.ioScheduler)
        val response = xn.p_2(request, ApiResponseConverter(ApiResponse::class.java))
        return sn.i_2(response)
    }

    override fun submitRegistrationCode(
        secretType: SecretType,
        secret: String,
        registrationCode: String,
        verificationCode: String
    ): sn.i_2<*> {
        // LinkedHashMap keeps the keys in insertion order.
        val map = LinkedHashMap<String, Any>()
        // Sent as the ordinal, so reordering SecretType constants changes the value sent for each
        // type.
        map["SecretTyp"] = secretType.ordinal
        map["SecretWert"] = secret
        map["Verifizierungscode"] = verificationCode
        if (authRepository.currentState() is MekSession) map["isMek"] = true

        // registrationCode is passed separately from the map.
        val request = inControlRepository.postMeterReading(registrationCode, map)
            .h(schedulerProvider.ioScheduler)
        val response = xn.p_2(request, ApiResponseConverter(ApiResponse::class.java))
        return sn.i_2(response)
    }

    override fun resendMekActivationEmail(email: String): xn.s_2<SendingStatus> {
        val request = inControlRepository.cancelContract(email)
        val response = xn.p_2(request, ApiResponseConverter(ResendMekActivationEmailError::class.java))
        // Any successful response becomes SendingAllowed; its content is ignored.
        val status = xn.p_2(response, mn.o_2<ApiResponse, SendingStatus> { SendingStatus.SendingAllowed })
        // Only an ApiErrorException with code 2220 and a lockedUntilDate becomes SendingBlocked;
        // any other error goes to kn.w_2.d unchanged.
        return xn.s_2(status, mn.o_2<Throwable, kn.w_2<SendingStatus>> { exception ->
            if (exception is ApiErrorException) {
                // An apiError of another type makes this cast throw ClassCastException.
                val rawError = exception.apiError as ResendMekActivationEmailError
                if (CANCEL_CONTRACT_LOCKED_ERROR_CODE == rawError.apiCode) {
                    // Without lockedUntilDate the error falls through to kn.w_2.d even when the
                    // code matches.
                    val lockedUntilDate = rawError.result?.lockedUntilDate
                    if (lockedUntilDate != null) {
                        return@o_2 kn.w_2.e(
                            SendingStatus.SendingBlocked(QuatatoUtils.parseInstant(lockedUntilDate))
                        )
                    }
                }
            }
            kn.w_2.d(exception)
        })
    }

    override fun requestCodeToChannel(
        secretType: SecretType,
        secret: String,
        registrationCode: String,
        channelId: String?
    ): xn.p_2<*, VerificationCodeInformation> {
        // Value type is Any? because channelId may be null; the key is added even then.
        val map = LinkedHashMap<String, Any?>()
        map["SecretTyp"] = secretType.ordinal
        map["SecretWert"] = secret
        map["KommunikationskanalId"] = channelId
        if (authRepository.currentState() is MekSession) map["isMek"] = true

        val request = inControlRepository.updateNotification(
            registrationCode,
            map
        ).h(schedulerProvider.ioScheduler)
        val response = xn.p_2(request, ApiResponseConverter(ApiResponse::class.java))
        return xn.p_2(response, VerificationCodeMapper())
    }

    override fun requestVerificationCode(
        secretType: SecretType,
        secret: String,
        registrationCode: String?
    ): xn.p_2<*, RalviRoInformation> {
        val map = LinkedHashMap<String, Any>()
        map["SecretTyp"] = secretType.ordinal
        map["SecretWert"] = secret
        if (authRepository.currentState() is MekSession) map["isMek"] = true

        // registrationCode may be null and is handed to postContractData unchanged.
        val request = inControlRepository.postContractData(registrationCode, map)
            .h(schedulerProvider.ioScheduler)
        val response = xn.p_2(request, ApiResponseConverter(ApiResponse::class.java))
        return xn.p_2(response, RalviRoMapper())
    }

    override fun getMekIdentities(): xn.p_2<*, MekIdentities> {
        val request = inControlRepository.getMekIdentities()
        val response = xn.p_2(request, ApiResponseConverter(ApiResponse::class.java))
        // Copies the container's two references into MekIdentities in the same order.
        return xn.p_2(response, mn.o_2<MekIdentitiesContainer, MekIdentities> { container ->
            MekIdentities(
                container.powerCloudBusinessServiceReference,
                container.friendBusinessServiceReference
            )
        })
    }

    override fun getSecretType(registrationCode: String?): xn.p_2<*, SecretTypeInformation> {
        val request = inControlRepository.getSecretType(registrationCode)
            .h(schedulerProvider.ioScheduler)
        val response = xn.p_2(request, ApiResponseConverter(ApiResponse::class.java))
        return xn.p_2(response, SecretTypeMapper())
    }

    class SecretTypeMapper : mn.o_2<SecretTypeResponse, SecretTypeInformation> {
        override fun apply(input: SecretTypeResponse): SecretTypeInformation {
            // Covers every RemoteSecretType; only a null secretType throws
            // IllegalArgumentException.
            val secretType = when (input.secretType) {
                RemoteSecretType.IBAN -> SecretType.IBAN
                RemoteSecretType.BIRTHDAY -> SecretType.BIRTHDAY
                RemoteSecretType.ZIP -> SecretType.ZIP
                null -> throw IllegalArgumentException("Unknown Secret Type")
            }
            // A null registrationCode in the response throws NullPointerException.
            return SecretTypeInformation(secretType, input.registrationCode!!)
        }
    }

    class RalviRoMapper : mn.o_2<CheckSecretResponse, RalviRoInformation> {
        override fun apply(input: CheckSecretResponse): RalviRoInformation {
            // Channels keep the response order; a null channel list throws NullPointerException.
            val channelMapper = CommunicationChannelMapper()
            val channels = ArrayList<CommunicationChannel>()
            for (channel in input.channels!!) {
                channels.add(channelMapper.apply(channel))
            }
            // Only gpNumber must be non-null; the other fields pass through as they are.
            return RalviRoInformation(
                input.isAlreadyRegistered,
                input.loginToken,
                input.gpNumber!!,
                input.greetingLong,
                input.greetingShort,
                input.existingUsername,
                channels
            )
        }
    }

    class CommunicationChannelMapper : mn.o_2<RemoteCommunicationChannel, CommunicationChannel> {
        override fun apply(input: RemoteCommunicationChannel): CommunicationChannel {
            // A channel without id throws; the other fields are copied unchanged.
            return CommunicationChannel(input.id!!, input.isPhone, input.value, input.displayValue)
        }
    }

    class VerificationCodeMapper : mn.o_2<VerificationCodeRequestResponse, VerificationCodeInformation> {
        override fun apply(input: VerificationCodeRequestResponse): VerificationCodeInformation {
            // Only channelForRequest is kept from the response.
            return VerificationCodeInformation(input.channelForRequest)
        }
    }

    companion object {
        /**
         * Compared as a string against rawError.apiCode in resendMekActivationEmail.
         */
        private const val CANCEL_CONTRACT_LOCKED_ERROR_CODE = "2220"
    }
}
