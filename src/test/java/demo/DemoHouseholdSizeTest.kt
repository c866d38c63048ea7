/*
 * Drives HouseholdSizeViewModel directly, without a fragment. Each view model gets the real
 * scheduler provider and the recording tracker, and is initialized with one ScreenRecorder passed
 * as both of its last two arguments. The test then checks the selection, the tracking and the
 * saved state. A restart is modelled by saving the state into a Bundle and building a fresh view
 * model from that Bundle.
 */
package demo

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import app.databinding.HouseholdSizeBinding
import app.scheduling.DefaultSchedulerProvider
import app.tracking2.TrackingEvent
import de.zalnolor.incontrol.application.householdsize.HouseholdSizeFragment
import de.zalnolor.incontrol.application.householdsize.HouseholdSizeViewModel
import de.zalnolor.zuhauseplus.R
import householdsize.HouseholdSizeAction
import householdsize.HouseholdSizeArguments
import householdsize.HouseholdSizeDismiss
import householdsize.HouseholdSizeListener
import householdsize.OnHouseholdSizeSelected
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ScreenRecorder

/**
 * Choosing the household size: the screen's icons pick one to four people, confirming
 * hands the size to the host, which loads the demo with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DemoHouseholdSizeTest {

    private val tracked = TrackedEvents()
    private val screen = ScreenRecorder<HouseholdSizeAction>()

    /**
     * The same helper builds both the first view model and the restarted one; only the saved
     * Bundle differs between them.
     */
    private fun viewModel(saved: Bundle? = null) = HouseholdSizeViewModel(DefaultSchedulerProvider(), tracked.tracker).apply {
        initialize(HouseholdSizeArguments(), saved, screen, screen)
    }

    @Test
    fun oneToFourPeopleCanBeChosenAndTheChoiceSurvivesARestart() {
        val viewModel = viewModel()
        assertEquals(1, viewModel.selectedCount.value)
        viewModel.selectHouseholdSize(4)
        // The size four is logged under the 3-plus event, not as a size of its own.
        assertEquals(TrackingEvent.DEMOMODE_HOUSEHOLD_SIZE_SELECTED_3_PLUS, tracked.events.last())
        // Five is outside the range. The view model rejects it with an AssertionError and keeps
        // the earlier choice of four, as the next line checks.
        assertThrows(AssertionError::class.java) { viewModel.selectHouseholdSize(5) }
        assertEquals(4, viewModel.selectedCount.value)

        val saved = Bundle()
        viewModel.saveState(saved)
        assertEquals(4, viewModel(saved).selectedCount.value)
    }
}
