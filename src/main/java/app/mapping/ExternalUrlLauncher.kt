/*
 * Pairs an external-app launcher with contract links and names two URL actions.
 */
package app.mapping

import contract.ContractLinks
import app.launcher.ExternalAppLauncher

/**
 * JvmField exposes both dependencies to Java as plain public fields, without getters.
 */
class ExternalUrlLauncher(
    @JvmField val intentLauncher: ExternalAppLauncher,
    @JvmField val urlGenerator: ContractLinks,
) {

    sealed class ExternalUrlAction {
        object Idle : ExternalUrlAction()
        object Opened : ExternalUrlAction()
    }
}
