/*
 * Serves contracts read from offline user data, wrapping each result in an Optional and turning a
 * load failure into a logged empty value.
 */
package app.contract2

import app.contract3.ContractContainer
import app.logging.AppLogger
import app.userdata.UserDataRepository
import io.reactivex.rxjava3.core.Single
import java.util.Optional

class ContractSourceImpl(
    val userDataRepository: UserDataRepository,
) : ContractSource {

    /**
     * Both methods start from getUserDataOffline(); only the mapper and the logged failure
     * differ.
     */
    override fun getContracts(): Single<Optional<List<ContractContainer>>> =
        userDataRepository.getUserDataOffline()
            .map(OptionalContractItemsGetter)
            .onErrorReturn { error ->
                AppLogger.logger.logFailure("Failed to get contracts offline", error)
                // Subscribers therefore never see onError, so a failed load looks the same as
                // absent user data.
                Optional.empty()
            }

    /**
     * Empty when user data is missing or no contract number equals the given one.
     */
    override fun getContract(contractAccountNumber: String): Single<Optional<ContractContainer>> =
        userDataRepository.getUserDataOffline()
            .map(OptionalContractMapper(contractAccountNumber))
            .onErrorReturn { error ->
                AppLogger.logger.logFailure("Failed to get contract offline", error)
                Optional.empty()
            }
}
