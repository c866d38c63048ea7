/*
 * Decides whether a contract has a future price adjustment. It reads the plain price list when
 * there are no scales, otherwise the first scale's list. It returns true when any entry starts
 * after now and is flagged as an adjustment; a null list counts as none.
 */
package contract.details

import app.consumption.ContractDataSource
import app.contract3.ContractContainer
import app.userdata.UserDataRepository
import app.util.QuatatoUtils

class DefaultPriceAdjustmentChecker(private val userDataRepository: UserDataRepository, private val dataInteractor: ContractDataSource) : PriceAdjustmentChecker {

    override fun hasPriceAdjustment(contractContainer: ContractContainer): Boolean {
        val priceDataList = if (contractContainer.priceDataScales.isEmpty()) {
            contractContainer.priceData
        } else {
            contractContainer.priceDataScales.firstOrNull()?.priceData
        }

        /*
         Return true when there is a price adjustment starting in the future
         */

        return priceDataList?.count { it.dateFrom?.isAfter(QuatatoUtils.now()) == true && it.isPriceAdjustment } ?: 0 > 0
    }


}
