/*
 * Bundles the prediction, user-data and contract sources that ContractFilter and
 * InstallmentInteractorImpl reach through one object.
 */
package app.installment

import app.consumption.ContractDataSource as BillingDatesProvider
import app.consumption.PredictionDataSource
import app.userdata.UserDataRepository

class InstallmentDataLoader(
    val predictionAndConsumptionDataLoader: PredictionDataSource,
    val userDataRepository: UserDataRepository,
    val billingDataLoader: BillingDatesProvider
) {
}
