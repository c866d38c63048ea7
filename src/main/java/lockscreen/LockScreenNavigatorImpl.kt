package lockscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.contract3.ContractType
import app.installment.AdjustInstallmentArguments
import app.meterreading5.AddMeterReadingArguments
import app.meterreading5.EmptyMeterReadingArguments
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity
import de.zalnolor.zuhauseplus.R
import injection.PrognosisStepsArguments
import mellafen.MellaFenEditArguments

/**
 * Opens the full-screen activities: each screen's arguments travel under the "arguments" extra,
 * where its activity reads them. The activities are named by class name (see [screen]), so this
 * navigator, which the app component hands to every activity, needs none of the screens it opens
 * to build.
 */
class LockScreenNavigatorImpl : LockScreenNavigator {

    /**
     * An intent for the activity [name] under de.zalnolor.incontrol.application of this app.
     */
    private fun screen(context: Context, name: String): Intent =
        Intent().setClassName(context, "de.zalnolor.incontrol.application.$name")

    /**
     * The app's start screen, for notifications that open the app.
     */
    override fun createLockScreenIntent(context: Context): Intent =
        screen(context, "entry.main.EntryMainActivity")

    override fun createLockScreenIntentWithArguments(context: Context, arguments: EmptyMeterReadingArguments): Intent =
        screen(context, ADD_METER_READING).putExtra("arguments", arguments)

    /**
     * After a logout the app starts again from its start screen, in a new task.
     */
    override fun setupLockScreen(activity: GenericLockScreenActivity) {
        activity.startActivity(
            createLockScreenIntent(activity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }

    override fun startLockScreenForResult(fragment: Fragment, requestCode: Int, arguments: MellaFenEditArguments) {
        fragment.startActivityForResult(
            screen(fragment.requireContext(), "meterreadings.counterrecordedit.MellaFenEditActivity").putExtra("arguments", arguments),
            requestCode
        )
    }

    override fun requestLockScreenFromFragment(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(
            screen(fragment.requireContext(), "profilingpermission.vp.PermissionObtainApprovalActivity"),
            requestCode
        )
    }

    override fun openLockScreenFromActivity(activity: Activity, arguments: AdjustInstallmentArguments, requestCode: Int) {
        activity.startActivityForResult(
            screen(activity, ADJUST_INSTALLMENT).putExtra("arguments", arguments),
            requestCode
        )
    }

    override fun openLockScreenFromFragment(fragment: Fragment, arguments: AddMeterReadingArguments, requestCode: Int) {
        fragment.startActivityForResult(
            screen(fragment.requireContext(), ADD_METER_READING).putExtra("arguments", arguments),
            requestCode
        )
    }

    override fun openLockScreenWithResult(activityHost: Activity, contractType: ContractType) {
        val contractTypeName = activityHost.getString(
            when (contractType) {
                ContractType.ELECTRICITY -> R.string.contract_type_name_electricity
                ContractType.GAS -> R.string.contract_type_name_gas
                ContractType.HEAT_ELECTRICITY -> R.string.contract_type_name_heat_electricity
                ContractType.UNKNOWN -> R.string.contract_type_name_unknown
            }
        )
        activityHost.startActivity(
            screen(activityHost, "basicemptyscreens.WelcomeScreenActivity").putExtra("contract_type_name", contractTypeName)
        )
    }

    override fun navigateToLockScreenFragment(fragment: Fragment, arguments: AdjustInstallmentArguments, requestCode: Int) {
        fragment.startActivityForResult(
            screen(fragment.requireContext(), ADJUST_INSTALLMENT).putExtra("arguments", arguments),
            requestCode
        )
    }

    /**
     * The message is the address of the customer portal, opened in the browser.
     */
    override fun showLockScreenMessage(activity: GenericLockScreenActivity, message: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(message)))
    }

    override fun showLockScreenDialog(hostActivity: FragmentActivity, arguments: PrognosisStepsArguments) {
        hostActivity.startActivity(
            screen(hostActivity, "prognosis.steps.PrognosisStepsActivity").putExtra("arguments", arguments)
        )
    }

    private companion object {
        const val ADD_METER_READING = "meterreadings.addmeterreading.AddMeterReadingActivity"
        const val ADJUST_INSTALLMENT = "adjustinstallment.AdjustInstallmentActivity"
    }
}
