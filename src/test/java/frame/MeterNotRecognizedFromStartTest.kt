/*
 * Opens the add-reading screen from the dashboard, taps the scanner teaser's primary button and
 * grants the camera permission. It then advances the main looper by twenty seconds, which lets the
 * scan time out so that the not-recognized dialog (type 15) starts. The test builds that dialog
 * from the intent, picks the first meter type option, confirms and hands the dialog's result back
 * to the add screen. The contract settings store must then hold, for the active contract, the key
 * of the counter type with option ordinal 0.
 */
package frame

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import countertype.CounterType
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment
import de.zalnolor.incontrol.common.dialog.DialogMeterNotRecognized
import de.zalnolor.incontrol.commonui.views.MeterTypeOptionBox
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import readings.AddReadingFromStartTest
import readings.AddReadingFromStartTest.Companion.all
import start.AppStart
import java.time.Duration

/**
 * Dialog type 15 from the start: adding a reading from the dashboard, the scanner does not
 * recognize the meter in time; the dialog asks for the counter type, the user picks the first
 * (analog, black digits) and confirms, and the adding screen keeps that type for the contract.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MeterNotRecognizedFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theChosenCounterTypeIsKeptForTheContract() {
        start.start()
        val add = AddReadingFromStartTest.openAddReading(start)
        val teaser = add.supportFragmentManager.all().filterIsInstance<MeterReadingScannerTeaserFragment>().single()
        start.tap(teaser.requireView().findViewById(R.id.dialog_primary_button))
        // Robolectric shows no permission prompt, so the grant is set on the shadow application
        // and the activity's result callback is called by hand with the granted result.
        shadowOf(start.app).grantPermissions(Manifest.permission.CAMERA)
        add.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        start.settle(2)
        // idleFor moves the main looper's clock twenty seconds forward and runs every task due by
        // then, so the scanner's time runs out without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        start.settle(2)

        val opened = shadowOf(add).nextStartedActivityForResult
        assertEquals(15, opened.intent.getIntExtra("dialog_type", 0))
        val dialog = Robolectric.buildActivity(TransparentDialogActivity::class.java, opened.intent).setup().get()
        val view = dialog.dialogView as DialogMeterNotRecognized
        // The first child of the second row is picked, the option with ordinal 0 that the last
        // assertion compares against.
        start.tap((view.binding.secondButtonRow.getChildAt(0) as MeterTypeOptionBox).binding.optionBox)
        // The confirm button must be enabled after the pick, or the tap below would do nothing.
        assertTrue(view.binding.decrementButton.isEnabled)
        start.tap(view.binding.decrementButton)
        assertTrue(dialog.isFinishing)
        // Results are not passed between activities built on their own, so the dialog's result
        // code and intent are handed to the add screen by hand; the stored meter type is read only
        // after this.
        shadowOf(add).receiveResult(opened.intent, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        val contract = add.scanFailedDialogPresenter.dataInteractor.getActiveContract()!!.contractNumber
        assertEquals(CounterType.findByOptionOrdinal(0).get().key, add.scanFailedDialogPresenter.contractSettingsStore.getMeterType(contract))
    }
}
