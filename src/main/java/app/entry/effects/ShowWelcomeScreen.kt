/*
 * Screen effect value carrying a ContractType; instances are equal when their types are equal.
 */
package app.entry.effects

import app.contract3.ContractType

data class ShowWelcomeScreen(val contractType: ContractType) : ScreenEffect()
