/*
 * A debounced click handler that opens the activity's account-selection dialog, passing along the
 * values fixed at construction.
 */
package app.installment

import android.app.Activity
import android.view.View
import app.prognosis3.ForecastCertainty
import app.ui.common.DebouncedClickListener
import billing.CostEvaluation
import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity

class ChangeInstallmentClickListener(
    private val activity: AdjustInstallmentActivity,
    private val baseActivity: Activity,
    private val startValue: Int,
    private val endValue: Int,
    private val installment: ForecastCertainty,
    private val contractInfo: CostEvaluation,
    private val contractNumber: String,
    private val contractType: String
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(view: View) {
        activity.appDialogActions
            .openAccountSelection(
                baseActivity,
                startValue,
                endValue,
                endValue - startValue,
                installment,
                contractInfo,
                contractNumber,
                contractType
            )
    }
}
