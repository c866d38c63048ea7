/*
 * Declares the ways the lock screen is created, opened and configured. These cover building
 * intents, starting it from an activity or fragment with a request code, and showing a message or
 * dialog on a lock-screen activity. Each opening variant takes the argument type of the flow it
 * belongs to.
 */
package lockscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.contract3.ContractType
import app.installment.AdjustInstallmentArguments
import app.meterreading5.AddMeterReadingArguments
import app.meterreading5.EmptyMeterReadingArguments
import mellafen.MellaFenEditArguments
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity
import injection.PrognosisStepsArguments

interface LockScreenNavigator {

    fun createLockScreenIntent(context: Context): Intent

    /**
     * Like createLockScreenIntent, but with meter-reading arguments for the intent.
     */
    fun createLockScreenIntentWithArguments(context: Context, arguments: EmptyMeterReadingArguments): Intent

    fun setupLockScreen(activity: GenericLockScreenActivity)

    fun startLockScreenForResult(fragment: Fragment, requestCode: Int, arguments: MellaFenEditArguments)

    fun requestLockScreenFromFragment(fragment: Fragment, requestCode: Int)

    fun openLockScreenFromActivity(activity: Activity, arguments: AdjustInstallmentArguments, requestCode: Int)

    fun openLockScreenFromFragment(
        fragment: Fragment,
        arguments: AddMeterReadingArguments,
        requestCode: Int
    )

    /**
     * Unlike the other opening methods, this one takes a contract type and no request code.
     */
    fun openLockScreenWithResult(activityHost: Activity, contractType: ContractType)

    fun navigateToLockScreenFragment(fragment: Fragment, arguments: AdjustInstallmentArguments, requestCode: Int)

    fun showLockScreenMessage(activity: GenericLockScreenActivity, message: String)

    /**
     * Takes a FragmentActivity host and prognosis step arguments.
     */
    fun showLockScreenDialog(hostActivity: FragmentActivity, arguments: PrognosisStepsArguments)
}
