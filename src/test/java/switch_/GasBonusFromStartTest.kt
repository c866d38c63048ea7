package switch_

import start.AppStart
import de.zalnolor.incontrol.application.welvavio.steps.WelvaVioStepsFragment
import de.zalnolor.incontrol.commonui.views.gasbonuscard.WelvaVioCard
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The gas bonus from a signed-in start: the dashboard's card opens the gas bonus steps. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GasBonusFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theDashboardsGasBonusCardOpensTheSteps() {
        start.start()
        val card = AppStart.viewOf<WelvaVioCard>(start.activity.window.decorView)
        assertNotNull("the gas contract's dashboard shows the gas bonus card", card)
        assertTrue(start.texts(card!!).any { "Bonus" in it })

        card.getChildAt(0).performClick()
        start.settle()

        val steps = start.fragment<WelvaVioStepsFragment>()
        assertNotNull(steps)
        assertTrue(steps!!.isResumed)
    }
}
