package app.contract2

import app.userdata.UserDataRepository
import app.injection.ConsumerAdapter
import countertype.LambdaAdapter
import xn.p_2
import xn.r_2

class ContractSourceImpl(
    val userDataRepository: UserDataRepository,
) : ContractSource {

    /**
     * Both methods start from getUserDataOffline2(); only the mapper and the response mapper
     * differ.
     */
    override fun getContracts(): r_2<*> =
        r_2(
            p_2(userDataRepository.getUserDataOffline2(), ConsumerAdapter(OptionalContractItemsGetter, 10)),
            ContractsResponseMapper(0),
            null
        )

    override fun getContract(contractAccountNumber: String): r_2<*> =
        r_2(
            p_2(
                userDataRepository.getUserDataOffline2(),
                LambdaAdapter(OptionalContractMapper(contractAccountNumber), 11)
            ),
            ContractResponseMapper(0),
            null
        )
}
