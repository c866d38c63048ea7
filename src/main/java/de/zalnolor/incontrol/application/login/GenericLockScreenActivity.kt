/*
 * Shows a full-screen lock screen in one of two variants, picked by the boolean extra
 * "screen_type.unsupported_contract". One variant is an unsupported-contract notice whose primary
 * button opens the account website. The other is a data-loading failure notice whose primary
 * button gets a LogoutClickListener. In both, the secondary button signs out through
 * SignOutUseCase and hands the result to LogoutResultHandler. The subscriptions are kept in one
 * CompositeDisposable that onDestroy disposes; on first creation the consent resolver can open
 * onboarding.
 */
package de.zalnolor.incontrol.application.login

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.common.DebouncedClickListener
import app.consent.ConsentResolver
import contract.ContractLinks
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActionBaseBinding
import de.zalnolor.zuhauseplus.R
import javax.inject.Inject
import app.listener.LogoutClickListener
import app.listener.LogoutResultHandler
import app.listener.OpenAccountWebsiteListener

import app.account.usecase.SignOutUseCase

@AndroidEntryPoint
class GenericLockScreenActivity : Hilt_GenericLockScreenActivity() {

    @Inject
    internal lateinit var logoutUserUseCase: SignOutUseCase

    @Inject
    internal lateinit var trackingUseCase: ContractLinks

    @Inject
    internal lateinit var getZuhausePlusTrackingSettingsUseCase: ConsentResolver

    /**
     * Collects every sign-out subscription from the secondary button and from logout(), so all of
     * them can be cancelled together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun finish() {
        super.finish()
        // Pairs with the transition set in onCreate: the screen slides up when it opens and slides
        // down when it closes.
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the opening transition applies to this launch.
        overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit)
        super.onCreate(savedInstanceState)

        val binding: ActionBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_generic_lock_screen)

        when (intent.getBooleanExtra("screen_type.unsupported_contract", false)) {
            true -> {
                // Falls back for both null and empty, so a header of "" shows the fallback string.
                val header = intent.getStringExtra("unsupported_contract.header")
                    .takeIf { it.isNullOrEmpty().not() }
                        ?: getString(R.string.unsupported_contract_header_fallback)
                // No fallback here, so a missing message leaves the description empty.
                val message = intent.getStringExtra("unsupported_contract.message")
                binding.icon.setImageResource(R.drawable.asset_unsupported_contract)
                binding.titleText.text = header
                binding.description.text = message
                binding.primaryButton.setText(R.string.button_label_navigate_to_customer_portal)
                binding.primaryButton.setOnClickListener(OpenAccountWebsiteListener(this))
            }
            false -> {
                val message = intent.getStringExtra("message")
                binding.icon.setImageResource(R.drawable.graphic_face)
                binding.titleText.text = getString(R.string.data_loading_failed_header)
                // Only null gets the fallback; an empty "message" extra shows an empty
                // description.
                binding.description.text =
                    message ?: getString(R.string.data_loading_failed_message)
                binding.primaryButton.setText(R.string.data_loading_failed_primary_action)
                binding.primaryButton.setOnClickListener(LogoutClickListener(this))
            }
        }
        binding.secondaryButton.setOnClickListener(object : DebouncedClickListener(0) {
            override fun onDebouncedClick(v: View) {
                // Errors from signOut go to Functions.emptyConsumer, so a failed sign-out is
                // ignored; only a success reaches LogoutResultHandler.
                val signOut = logoutUserUseCase.signOut()
                val observer = ConsumerSingleObserver(
                    LogoutResultHandler(this@GenericLockScreenActivity)::invoke,
                    Functions.emptyConsumer()
                )
                signOut.subscribe(observer)
                // The observer is itself the Disposable, so adding it lets onDestroy cancel a
                // sign-out that is still running.
                disposables.add(observer)
            }
        })

        val trackingSettings = getZuhausePlusTrackingSettingsUseCase.resolve()
        // The savedInstanceState check keeps onboarding from opening again when the activity is
        // recreated, for example after rotation.
        if (savedInstanceState == null && trackingSettings is ConsentResolver.ConsentResult.ConsentLayerRequired) {
            this.appDialogActions.openOnboarding(this)
        }
    }

    /**
     * Signs out (the logout button of the data-loading failure variant); the outcome goes to
     * LogoutResultHandler, and the subscription ends with the activity.
     */
    internal fun logout() {
        val observer = ConsumerSingleObserver(
            LogoutResultHandler(this)::invoke,
            Functions.emptyConsumer()
        )
        logoutUserUseCase.signOut().subscribe(observer)
        disposables.add(observer)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, so a pending sign-out result is dropped instead of
        // reaching LogoutResultHandler.
        disposables.dispose()
        super.onDestroy()
    }
}
