/*
 * Implements the registration repository over ApiService. Each method builds one request, maps the
 * response through an ApiResponseConverter, and then either drops the body with ignoreElement or
 * turns it into an app model with a nested mapper class. Calls that carry a secret send it in a
 * LinkedHashMap of string fields, and add isMek only while MekSessionManager reports a MekSession.
 * That state is read when the method is called, not when the returned Rx type is subscribed.
 * resendMekActivationEmail alone turns one API error into a success value and lets every other
 * error through.
 */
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.Instant
import java.util.LinkedHashMap

/**
 * inControlRepository performs every request; authRepository is only asked for its current state
 * while a parameter map is built.
 */
class FendeDexRepositoryImpl(
    private val inControlRepository: ApiService,
    private val schedulerProvider: SchedulerProvider,
    private val authRepository: MekSessionManager
) : FendeDexRepository {

    override fun connectContractToMek(
        connectContractToMek: ConnectContractToMek
    ): Completable {
        // The request is subscribed on io here; resendMekActivationEmail and getMekIdentities
        // skip that step.
        val request = inControlRepository.connectContractToMek(
            ConnectContractToMekRequest(
                connectContractToMek.username,
                connectContractToMek.gpNumber,
                connectContractToMek.verificationCode,
                connectContractToMek.secretType,
                connectContractToMek.secretValue
            )
        ).subscribeOn(schedulerProvider.ioScheduler)
        // After the converter the ApiResponse itself is unused, so the Completable completes on
        // any converted response and fails on a request or converter error.
        val response = request.map(ApiResponseConverter<ApiResponse, ApiResponse>(ApiResponse::class.java))
        return response.ignoreElement()
    }

    override fun submitRegistrationCode(
        secretType: SecretType,
        secret: String,
        registrationCode: String,
        verificationCode: String
    ): Completable {
        // LinkedHashMap keeps insertion order, so the fields are sent as SecretTyp, SecretWert,
        // Verifizierungscode and, when present, isMek.
        val map = LinkedHashMap<String, String>()
        // ordinal is the constant's position in SecretType's declaration, so the first declared
        // constant goes out as "0"; reordering or inserting constants there changes what every
        // call sends.
        map["SecretTyp"] = secretType.ordinal.toString()
        map["SecretWert"] = secret
        map["Verifizierungscode"] = verificationCode
        // The session is checked now, at build time; if it is not a MekSession the isMek key is
        // left out entirely rather than sent as false.
        if (authRepository.currentState() is MekSession) map["isMek"] = true.toString()

        val request = inControlRepository.postMeterReading(registrationCode, map)
            .subscribeOn(schedulerProvider.ioScheduler)
        val response = request.map(ApiResponseConverter<ApiResponse, ApiResponse>(ApiResponse::class.java))
        return response.ignoreElement()
    }

    override fun resendMekActivationEmail(email: String): Single<SendingStatus> {
        val request = inControlRepository.cancelContract(email)
        // The converter is given ResendMekActivationEmailError, the same class the error handler
        // below casts apiError to.
        val response = request.map(ApiResponseConverter<ApiResponse, ResendMekActivationEmailError>(ResendMekActivationEmailError::class.java))
        // Any successful response becomes SendingAllowed regardless of its content.
        val status = response.map<SendingStatus> { SendingStatus.SendingAllowed }
        // Only an ApiErrorException with code 2220 and a lockedUntilDate becomes SendingBlocked;
        // any other error is passed on unchanged.
        return status.onErrorResumeNext(Function<Throwable, Single<SendingStatus>> { exception ->
            if (exception is ApiErrorException) {
                val rawError = exception.apiError as ResendMekActivationEmailError
                // apiCode is compared with the string constant by equality, so a null apiCode
                // simply does not match.
                if (CANCEL_CONTRACT_LOCKED_ERROR_CODE == rawError.apiCode) {
                    // Without lockedUntilDate the error is passed on unchanged even when the
                    // code matches.
                    val lockedUntilDate = rawError.result?.lockedUntilDate
                    if (lockedUntilDate != null) {
                        // Instant.parse accepts ISO-8601 instant text; text it cannot parse makes
                        // it throw inside the handler, and the returned Single then fails instead
                        // of emitting a status.
                        return@Function Single.just(
                            SendingStatus.SendingBlocked(Instant.parse(lockedUntilDate))
                        )
                    }
                }
            }
            Single.error(exception)
        })
    }

    override fun requestCodeToChannel(
        secretType: SecretType,
        secret: String,
        registrationCode: String,
        channelId: String?
    ): Single<VerificationCodeInformation> {
        val map = LinkedHashMap<String, String>()
        map["SecretTyp"] = secretType.ordinal.toString()
        map["SecretWert"] = secret
        // A null channelId leaves the key out.
        if (channelId != null) map["KommunikationskanalId"] = channelId
        if (authRepository.currentState() is MekSession) map["isMek"] = true.toString()

        val request = inControlRepository.updateNotification(
            registrationCode,
            map
        ).subscribeOn(schedulerProvider.ioScheduler)
        // VerificationCodeRequestResponse is the converter's result type and the input type of
        // VerificationCodeMapper.
        val response = request.map(ApiResponseConverter<VerificationCodeRequestResponse, ApiResponse>(ApiResponse::class.java))
        return response.map(VerificationCodeMapper())
    }

    override fun requestVerificationCode(
        secretType: SecretType,
        secret: String,
        registrationCode: String?
    ): Single<RalviRoInformation> {
        val map = LinkedHashMap<String, String>()
        map["SecretTyp"] = secretType.ordinal.toString()
        map["SecretWert"] = secret
        // Same SecretTyp ordinal and isMek rules as the other map-building methods.
        if (authRepository.currentState() is MekSession) map["isMek"] = true.toString()

        // A null registrationCode is sent as an empty one.
        val request = inControlRepository.postContractData(registrationCode.orEmpty(), map)
            .subscribeOn(schedulerProvider.ioScheduler)
        val response = request.map(ApiResponseConverter<CheckSecretResponse, ApiResponse>(ApiResponse::class.java))
        // RalviRoMapper throws on a null channel list, gpNumber or channel id; Rx map turns that
        // into an error of this Single.
        return response.map(RalviRoMapper())
    }

    override fun getMekIdentities(): Single<MekIdentities> {
        val request = inControlRepository.getMekIdentities()
        val response = request.map(ApiResponseConverter<MekIdentitiesContainer, ApiResponse>(ApiResponse::class.java))
        // The references are passed positionally: powerCloudBusinessServiceReference first, then
        // friendBusinessServiceReference.
        return response.map(Function<MekIdentitiesContainer, MekIdentities> { container ->
            MekIdentities(
                container.powerCloudBusinessServiceReference,
                container.friendBusinessServiceReference
            )
        })
    }

    override fun getSecretType(registrationCode: String?): Single<SecretTypeInformation> {
        // A null registrationCode is replaced through orEmpty before the request, as in
        // requestVerificationCode.
        val request = inControlRepository.getSecretType(registrationCode.orEmpty())
            .subscribeOn(schedulerProvider.ioScheduler)
        val response = request.map(ApiResponseConverter<SecretTypeResponse, ApiResponse>(ApiResponse::class.java))
        return response.map(SecretTypeMapper())
    }

    /**
     * Maps each RemoteSecretType case to the SecretType of the same name. Because the when is an
     * expression with no else, a new RemoteSecretType case stops compilation until a branch is
     * added here. A null secretType throws IllegalArgumentException and a null registrationCode
     * throws NullPointerException, and either one fails the Single from getSecretType.
     */
    class SecretTypeMapper : Function<SecretTypeResponse, SecretTypeInformation> {
        override fun apply(input: SecretTypeResponse): SecretTypeInformation {
            val secretType = when (input.secretType) {
                RemoteSecretType.IBAN -> SecretType.IBAN
                RemoteSecretType.BIRTHDAY -> SecretType.BIRTHDAY
                RemoteSecretType.ZIP -> SecretType.ZIP
                null -> throw IllegalArgumentException("Unknown Secret Type")
            }
            return SecretTypeInformation(secretType, input.registrationCode!!)
        }
    }

    /**
     * Converts the channels in their original order with one CommunicationChannelMapper per call,
     * then passes them with the response fields to RalviRoInformation; an empty channel list gives
     * an empty list, while a null list or gpNumber throws NullPointerException.
     */
    class RalviRoMapper : Function<CheckSecretResponse, RalviRoInformation> {
        override fun apply(input: CheckSecretResponse): RalviRoInformation {
            val channelMapper = CommunicationChannelMapper()
            val channels = ArrayList<CommunicationChannel>()
            for (channel in input.channels!!) {
                channels.add(channelMapper.apply(channel))
            }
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

    /**
     * Requires a non-null id and copies isPhone, value and displayValue unchanged.
     */
    class CommunicationChannelMapper : Function<RemoteCommunicationChannel, CommunicationChannel> {
        override fun apply(input: RemoteCommunicationChannel): CommunicationChannel {
            return CommunicationChannel(input.id!!, input.isPhone, input.value, input.displayValue)
        }
    }

    /**
     * Keeps only channelForRequest from the response.
     */
    class VerificationCodeMapper : Function<VerificationCodeRequestResponse, VerificationCodeInformation> {
        override fun apply(input: VerificationCodeRequestResponse): VerificationCodeInformation {
            return VerificationCodeInformation(input.channelForRequest)
        }
    }

    companion object {
        /**
         * Matched only in resendMekActivationEmail's error handler, where it selects the
         * SendingBlocked case.
         */
        private const val CANCEL_CONTRACT_LOCKED_ERROR_CODE = "2220"
    }
}
