/*
 * A callback for the primary and secondary actions on a contract's consumption view, each given
 * the view, the current contract and an optional state value.
 */
package app.ui3

import app.util.proto.MeterReadingState as ApiAction
import consumption.ConsumptionView
import app.contract3.ContractContainer

interface ContractActionListener {
    fun onPrimaryAction(view: ConsumptionView, currentContract: ContractContainer, apiAction: ApiAction?)
    fun onSecondaryAction(view: ConsumptionView, currentContract: ContractContainer, apiAction: ApiAction?)
}
