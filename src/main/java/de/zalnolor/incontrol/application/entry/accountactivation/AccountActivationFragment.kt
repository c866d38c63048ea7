/*
 * Hosts the account-activation screen and keeps the view model's session polling tied to the
 * fragment's visibility. onResume and onPause set visible and then call observeAuthentication,
 * which restarts or stops polling. View-model actions either go to an ActionHandler that is looked
 * up after the view is created, or open the SelmeFen screen as a fragment shown on
 * parentFragmentManager.
 */
package de.zalnolor.incontrol.application.entry.accountactivation

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.accountactivation.AccountActivationFragmentArguments
import app.accountactivation.ActionHandler
import app.accountactivation.RefreshEntryScreen
import app.accountactivation.ScreenAction
import app.accountactivation.ShowSelmeFenScreen
import app.meterreading3.resolveDependency
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.incontrol.application.entry.selmefen.SelmeFenFragment
import app.selmefen.SelmeFenScreen

@AndroidEntryPoint
class AccountActivationFragment :
    Hilt_AccountActivationFragment<AccountActivationFragmentArguments, ViewDataBinding, ScreenAction, AccountActivationFragmentViewModel>() {

    lateinit var parent: ActionHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, ActionHandler::class.java)
    }

    /**
     * visible is set to false before observeAuthentication runs, so that call disposes the polling
     * and does not start it again.
     */
    override fun onPause() {
        super.onPause()
        (viewModel as AccountActivationFragmentViewModel).also {
            it.visible = false
            it.observeAuthentication()
        }
    }

    /**
     * visible must be true before the call, or observeAuthentication would not resubscribe.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as AccountActivationFragmentViewModel).also {
            it.visible = true
            it.observeAuthentication()
        }
    }

    override fun onEvent(event: ScreenAction) {
        when (event) {
            is RefreshEntryScreen -> {
                // Relies on parent, which is set in onViewCreated.
                parent.dispatchAction(event.action)
            }
            is ShowSelmeFenScreen -> {
                (SelmeFenScreen(event.arguments)
                    .buildFragment() as SelmeFenFragment)
                    .show(parentFragmentManager, null)
            }
        }
    }
}
