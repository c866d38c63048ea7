/*
 * The screen contract for showing a contract, its consumption and its details, with loading,
 * content, empty, retry and error states; it also receives UI events through EventSink.
 */
package app.ui3

import app.contract3.ContractContainer as ContractInfo
import app.contract3.ContractContainer
import turnusinfo.TurnusChangeInformation as OptionalEvent
import java.time.LocalDate

interface ContractView : EventSink {
    fun refreshData()
    fun showDetails(ongoingContractDetails: OptionalEvent)
    fun showContract(currentContract: ContractInfo)
    fun showConsumption(currentContract: ContractContainer)
    fun dismissDialog()
    fun showError()
    fun showContent()
    fun showRetry()
    fun hideLoading()
    fun hideContent()
    fun showDate(time: LocalDate)
    fun showEmpty()
}
