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
import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity
import de.zalnolor.incontrol.application.basicemptyscreens.WelcomeScreenActivity
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity
import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.MellaFenEditActivity
import de.zalnolor.incontrol.application.profilingpermission.vp.PermissionObtainApprovalActivity
import de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsActivity
import de.zalnolor.zuhauseplus.R
import injection.PrognosisStepsArguments
import mellafen.MellaFenEditArguments

/**
 * Opens the full-screen activities: each screen's arguments travel under the "arguments" extra,
 * where its activity reads them.
 */
class LockScreenNavigatorImpl : LockScreenNavigator {

    /**
     * The app's start screen, for notifications that open the app.
     */
    override fun createLockScreenIntent(context: Context): Intent =
        Intent(context, EntryMainActivity::class.java)

    override fun createLockScreenIntentWithArguments(context: Context, arguments: EmptyMeterReadingArguments): Intent =
        Intent(context, AddMeterReadingActivity::class.java).putExtra("arguments", arguments)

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
            Intent(fragment.requireContext(), MellaFenEditActivity::class.java).putExtra("arguments", arguments),
            requestCode
        )
    }

    override fun requestLockScreenFromFragment(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), PermissionObtainApprovalActivity::class.java),
            requestCode
        )
    }

    override fun openLockScreenFromActivity(activity: Activity, arguments: AdjustInstallmentArguments, requestCode: Int) {
        activity.startActivityForResult(
            Intent(activity, AdjustInstallmentActivity::class.java).putExtra("arguments", arguments),
            requestCode
        )
    }

    override fun openLockScreenFromFragment(fragment: Fragment, arguments: AddMeterReadingArguments, requestCode: Int) {
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), AddMeterReadingActivity::class.java).putExtra("arguments", arguments),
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
            Intent(activityHost, WelcomeScreenActivity::class.java).putExtra("contract_type_name", contractTypeName)
        )
    }

    override fun navigateToLockScreenFragment(fragment: Fragment, arguments: AdjustInstallmentArguments, requestCode: Int) {
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), AdjustInstallmentActivity::class.java).putExtra("arguments", arguments),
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
            Intent(hostActivity, PrognosisStepsActivity::class.java).putExtra("arguments", arguments)
        )
    }
}
