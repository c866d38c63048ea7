/*
 * Wraps toInstallmentInformation as a function object so it can be passed to map; it returns
 * whatever that function returns, null included.
 */
package installment

import com.bravara.zuhauseplus.data.appapi.model.zalreria.InstallmentInformationResponse
import app.mapping2.toInstallmentInformation
import billing.InstallmentInformation

object InstallmentResponseMapper :
        (InstallmentInformationResponse) -> InstallmentInformation? {

    override fun invoke(response: InstallmentInformationResponse): InstallmentInformation? {
        return toInstallmentInformation(response)
    }
}
