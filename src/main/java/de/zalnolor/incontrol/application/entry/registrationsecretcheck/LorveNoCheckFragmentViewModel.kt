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
import ralviro.LorveNoCheckArguments

class LorveNoCheckFragmentViewModel(schedulerProvider: SchedulerProvider,
                                               private val interactor: ValidateSecretUseCase,
                                               private val navigator: UserInputParser,
                                               val stringResolver: StringProvider,
                                               private val tracker: TrackingController): BaseViewModel<LorveNoCheckArguments>(schedulerProvider) {

    /**
     * Stays 0 until onInitialize sets it from the secret type, and 0 is never a valid string
     * resource.
     */
    @StringRes
    var titleRes: Int = 0
    @StringRes
    var hintRes: Int = 0
    /**
     * Set first in onInitialize; reading it earlier throws.
     */
    lateinit var secretTypeInformation: SecretTypeInformation
    /**
     * The default is plain text; each SecretType branch below replaces it.
     */
    var inputType: Int = InputType.TYPE_CLASS_TEXT
    val events = MutableLiveData<ParsedTextualUserInput<*>>()
    val isSubmitting = NonNullLiveData(false)

    companion object {

        // Each result leads to exactly one UI outcome: Valid forwards the session, and every other
        // case posts one error message.
        private fun handleRalviRoResult(viewModel: LorveNoCheckFragmentViewModel, result: ValidateSecretResult) {
            when (result) {
                is Valid -> {
                    viewModel.postUiEvent(HandleSecretChecked(result.session))
                }
                is Invalid -> {
                    // A null display message falls back to the generic unknown-error text; Failed
                    // does the same below.
                    viewModel.postErrorMessage(result.displayMessage ?: viewModel.stringResolver.getString(R.string.unknown_error_message))
                }
                is Pending -> {
                    // Pending is always shown as a missing network connection, never with a
                    // message from the result.
                    viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.error_no_network_connection))
                }
                is Failed -> {
                    viewModel.postErrorMessage(result.displayMessage ?: viewModel.stringResolver.getString(R.string.unknown_error_message))
                }
            }
        }
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.ACCOUNTSETUP_PRIVATE_SECRET_CHECK_SHOWN)
    }

    override fun onInitialize(arguments: LorveNoCheckArguments) {
        secretTypeInformation = arguments.secretTypeInformation
        // Title, hint and keyboard are set together for each SecretType; a new type needs all
        // three.
        when (secretTypeInformation.secretType) {
            SecretType.IBAN -> {
                titleRes = R.string.entry_registration_secret_check_iban_title
                hintRes = R.string.entry_registration_secret_check_iban_hint
                // Only asks the keyboard for capital letters; digits and letters are still typed
                // as text.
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
                // A numeric keyboard, so the field offers digits only.
                inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
    }
}
