package installment

import kn.b_2
import app.prognosis3.ForecastResult
import sn.i_2
import xn.p_2

interface InstallmentRepository {

    fun refreshSession(): b_2

    /**
     * commercialDocNumber may be null. The new amount is a whole number.
     */
    fun updateInstallmentAmount(
            contractNumber: String,
            installmentAmount: Int,
            commercialDocNumber: String?
    ): i_2<*>

    fun getInstallmentInformation(
            contractAccountNumber: String,
            predictedConsumptionAndCost: ForecastResult
    ): p_2<*, *>
}
