package de.zalnolor.incontrol.application.basicemptyscreens

import android.os.Bundle
import app.consent.ConsentResolver
import app.consumption.ContractDataSource
import app.databinding.ActionBaseBinding2
import app.settings.ContractSettingsStore
import de.zalnolor.zuhauseplus.R
import javax.inject.Inject

class WelcomeScreenActivity : Hilt_WelcomeScreenActivity() {

    private lateinit var binding: ActionBaseBinding2

    @Inject
    lateinit var dataInteractor: ContractDataSource

    @Inject
    lateinit var contractSettingsStore: ContractSettingsStore

    @Inject
    lateinit var getZuhausePlusTrackingSettingsUseCase: ConsentResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActionBaseBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        val sublineTemplate = getString(R.string.welcome_screen_subline_template)

        val contractTypeName = intent.getStringExtra("contract_type_name") ?: EMPTY_STRING

        binding.subtitle.text = String.format(sublineTemplate, contractTypeName)

        binding.primaryButton.setOnClickListener {
            close()
        }

        // Asks for tracking consent only on the first creation of the screen
        val needsConsentResult =
            getZuhausePlusTrackingSettingsUseCase.resolve() is ConsentResolver.ConsentResult.ConsentLayerRequired
        if (savedInstanceState == null && needsConsentResult) {
            appDialogActions.openOnboarding(this)
        }
    }

    /**
     * The start opens this screen while the active contract's flag is unset or true: closing it
     * clears the flag, so the screen is shown once per contract.
     */
    private fun close() {
        dataInteractor.activeContractNumber?.let { contractSettingsStore.setShowWelcomeScreen(it, false) }
        finish()
    }

    companion object {
        private const val EMPTY_STRING = ""
    }
}
