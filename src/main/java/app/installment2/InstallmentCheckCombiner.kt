/*
 * Returns the check data unchanged and ignores the readings list passed alongside it.
 */
package app.installment2

import com.bravara.zuhauseplus.model.installmentcheck.InstallmentCheckData

object InstallmentCheckCombiner : (List<*>, InstallmentCheckData) -> InstallmentCheckData {
    override fun invoke(readings: List<*>, data: InstallmentCheckData): InstallmentCheckData {
        return data
    }
}
