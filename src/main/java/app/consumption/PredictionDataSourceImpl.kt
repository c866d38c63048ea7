package app.consumption

import app.contract3.ContractContainer
import zalreria.PredictionRepository
import installment.InstallmentRepository
import app.consumption2.ConsumptionRepository
import customer.model.UserData

class PredictionDataSourceImpl(
    val interpolatedConsumptionRepository: ConsumptionRepository,
    val extrapolatedConsumptionAndCostRepository: PredictionRepository,
    val installmentRepository: InstallmentRepository
) : PredictionDataSource {
    /**
     * Any Exception thrown here is logged and not rethrown, so callers never see a load failure.
     */
    override fun loadPredictionData(userData: UserData) {
        try {
            createLoadCompletable(userData, userData.contracts).d()
        } catch (exception: Exception) {
            sp.a_2.a.p("Failed to load prediction and consumption data", exception)
        }
    }

    /**
     * All three repositories are cleared first. Then, for each contract, the prediction load
     * (which updates installments from its result) and the interpolated consumption load are
     * built. An empty contracts list gives no per-contract loads.
     */
    override fun createLoadCompletable(
        userData: UserData,
        contracts: List<ContractContainer>
    ) = extrapolatedConsumptionAndCostRepository.clear()
        .c(interpolatedConsumptionRepository.clear())
        .c(installmentRepository.clear())
        .c(contracts
            .map { contract ->
                sn.j_2(
                    arrayOf<kn.f_2>(
                        sn.i_2(
                            xn.j_2(
                                extrapolatedConsumptionAndCostRepository.load(
                                    userData,
                                    contract.contractNumber,
                                    true
                                ),
                                InstallmentLookupAction(this, contract)
                            )
                        ),
                        sn.i_2(
                            interpolatedConsumptionRepository.load(
                                userData,
                                contract.contractNumber,
                                true
                            )
                        )
                    )
                )
            }
            .let { sn.k_2(it) })
}
