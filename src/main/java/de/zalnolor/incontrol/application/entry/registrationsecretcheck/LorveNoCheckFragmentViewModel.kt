/*
 * Drives the registration secret check. onInitialize picks the title, hint and keyboard input type
 * from the secret type in its arguments, and onSecretChanged stores each parsed input in events.
 * onSubmit sends that value with the registration code to ValidateSecretUseCase, and a
 * RalviRoEventAction on this view model receives the outcome. handleRalviRoResult turns a result
 * into either a HandleSecretChecked event or an error message. onInitialize must run before
 * onSecretChanged or onSubmit, because both read the lateinit secretTypeInformation.
 */
package de.zalnolor.incontrol.application.entry.registrationsecretcheck

import androidx.lifecycle.MutableLiveData

import android.text.InputType
import androidx.annotation.StringRes

import app.account.usecase.ValidateSecretUseCase
import app.account.usecase.ValidateSecretUseCase.ValidateSecretResult
import app.account.usecase.ValidateSecretUseCase.ValidateSecretResult.Failed
import app.account.usecase.ValidateSecretUseCase.ValidateSecretResult.Invalid
import app.account.usecase.ValidateSecretUseCase.ValidateSecretResult.Pending
import app.account.usecase.ValidateSecretUseCase.ValidateSecretResult.Valid
import app.account.usecase.ValidateSecretUseCase.Companion.DATE_FORMATTER
import app.consumption4.ParsedTextualUserInput
import app.consumption4.UserInputParser
import app.context.StringProvider
import app.meterreading3.BaseViewModel
import app.registration.model.SecretTypeInformation
import app.registration.model.SecretType
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import app.ui2.NonNullLiveData
import de.zalnolor.zuhauseplus.R
import ralviro.HandleSecretChecked
import ralviro.LorveNoCheckFragmentArguments
import ralviro.RalviRoEventAction
import ralviro.RalviRoState
import ralviro.ShowRalviRo
import java.time.LocalDate

class LorveNoCheckFragmentViewModel(schedulerProvider: SchedulerProvider,
                                               private val interactor: ValidateSecretUseCase,
                                               private val navigator: UserInputParser,
                                               val stringResolver: StringProvider,
                                               private val tracker: TrackingController): BaseViewModel<LorveNoCheckFragmentArguments, RalviRoState>(schedulerProvider) {

    /**
     * Resource ids that stay 0 until onInitialize sets them for the secret type.
     */
    @StringRes
    var titleRes: Int = 0
    @StringRes
    var hintRes: Int = 0
    lateinit var secretTypeInformation: SecretTypeInformation
    /**
     * Plain text until onInitialize runs. For example, BIRTHDAY switches it to TYPE_CLASS_DATETIME
     * combined with TYPE_DATETIME_VARIATION_DATE.
     */
    var inputType: Int = InputType.TYPE_CLASS_TEXT
    /**
     * Holds the latest parse result from onSecretChanged and stays null until the first call.
     * onSubmit decides what to send from its data.
     */
    val events = MutableLiveData<ParsedTextualUserInput<*>>()
    val isSubmitting = NonNullLiveData(false)

    /**
     * Valid passes its session on as HandleSecretChecked. Invalid and Failed show their
     * displayMessage, or the unknown-error string when it is null. Pending always shows the
     * no-network string, whatever it carries.
     */
    fun handleRalviRoResult(result: ValidateSecretResult) {
        when (result) {
            is Valid -> {
                postUiEvent(HandleSecretChecked(result.session))
            }
            is Invalid -> {
                postErrorMessage(result.displayMessage ?: stringResolver.getString(R.string.unknown_error_message))
            }
            is Pending -> {
                postErrorMessage(stringResolver.getString(R.string.error_no_network_connection))
            }
            is Failed -> {
                postErrorMessage(result.displayMessage ?: stringResolver.getString(R.string.unknown_error_message))
            }
        }
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.ACCOUNTSETUP_PRIVATE_SECRET_CHECK_SHOWN)
    }

    override fun onInitialize(arguments: LorveNoCheckFragmentArguments) {
        secretTypeInformation = arguments.secretTypeInformation
        // Every branch sets all three view fields. For example, ZIP gives the zip title and hint
        // with a number keyboard.
        when (secretTypeInformation.secretType) {
            SecretType.IBAN -> {
                titleRes = R.string.entry_registration_secret_check_iban_title
                hintRes = R.string.entry_registration_secret_check_iban_hint
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
            SecretType.BIRTHDAY -> {
                titleRes = R.string.entry_registration_secret_check_birthdate_title
                hintRes = R.string.entry_registration_secret_check_birthdate_hint
                inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            }
            SecretType.ZIP -> {
                titleRes = R.string.entry_registration_secret_check_zip_title
                hintRes = R.string.entry_registration_secret_check_zip_hint
                inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
    }

    /**
     * Keeps what was typed for the secret, parsed for its type.
     */
    fun onSecretChanged(text: String) {
        events.value = navigator.parse(secretTypeInformation.secretType, text)
    }

    /**
     * Checks the typed secret with the registration code: the keyboard closes and the result goes
     * to handleRalviRoResult. Nothing is sent while the typed text is no value of its type.
     */
    fun onSubmit() {
        // Only a LocalDate or a String is sent. A parsed birthday is turned into text with the use
        // case's own DATE_FORMATTER, so the check receives its own format. If events is null, its
        // data is null or the data is any other type, the function returns before posting
        // anything.
        val secret = when (val value = events.value?.data) {
            is LocalDate -> DATE_FORMATTER.format(value)
            is String -> value
            else -> return
        }
        // Posted before the request is subscribed, so the fragment acts on the input while the
        // check runs.
        postUiEvent(ShowRalviRo)
        subscribeToSingle(
            this,
            interactor.validateSecret(secretTypeInformation.secretType, secretTypeInformation.registrationCode, secret),
            RalviRoEventAction(this)
        )
    }
}
