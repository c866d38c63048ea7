package de.zalnolor.incontrol.application.adjustinstallment

import android.app.Activity
import app.contract3.ContractContainer
import app.prognosis3.ForecastCertainty
import billing.BillingPeriod
import de.zalnolor.incontrol.common.CommonActivity
import de.zalnolor.incontrol.commonui.widget.slider.HorizontalNumberSlider
import lockscreen.FragmentNavigator

/**
 * The activity's dialog actions, called with the names of the dialogs' texts.
 */
class AdjustInstallmentDialogs(private val navigator: FragmentNavigator) {

    fun openExternalUrl(activity: Activity, title: String, message: String, positiveMessage: String, negativeMessage: String) {
        navigator.openExternalUrl(activity, title, message, positiveMessage, negativeMessage)
    }

    fun openLink(activity: Activity, certainty: ForecastCertainty, active: Boolean) {
        navigator.openLink(activity, certainty, active)
    }
}

fun CommonActivity.dialogs() = AdjustInstallmentDialogs(appDialogActions)

/**
 * A contract is saved under its contract number.
 */
val ContractContainer.id: String
    get() = contractNumber

/**
 * The billing period's document number goes with an installment change.
 */
val BillingPeriod.id: String?
    get() = documentNumber

/**
 * Setting the value moves the slider to it.
 */
var HorizontalNumberSlider.selectedValue: Int
    get() = selectedItem
    set(value) {
        setSelectedValue(value)
    }

/**
 * Moves the slider to the value and tells its listener, as a scroll onto it would.
 */
fun HorizontalNumberSlider.onSelectionChanged(value: Int) {
    setSelectedValue(value)
    HorizontalNumberSlider.notifySelectionChanged(this)
}
