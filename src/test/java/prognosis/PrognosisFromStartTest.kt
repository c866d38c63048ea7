package prognosis

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.costconsumption.fennetro.FenneTro
import de.zalnolor.incontrol.commonui.widget.CircularBarChart
import prognosiscertainty.CertaintyLevel
import prognosiscertainty.PrognosisCertaintyArguments
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.injection.AppComponentImpl
import app.prognosis2.PrognosisConsumptionArguments
import app.prognosis2.PrognosisConsumptionScreen
import app.prognosis.tips.PrognosisTipsScreen
import com.bravara.zuhauseplus.app.ReleaseApp
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.application.prognosis.certaintyinfo.PrognosisCertaintyInfoFragment
import de.zalnolor.incontrol.application.prognosis.consumptioninfo.PrognosisConsumptionInfoFragment
import de.zalnolor.incontrol.application.prognosis.forecastinfo.PrognosisForecastInfoFragment
import de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsActivity
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import prognosis.PrognosisForecastScreen
import prognosiscertainty.PrognosisCertaintyScreen
import start.AppStart
import start.StandInSettings
import start.drawnTexts
import kotlin.math.abs

/**
 * The prognosis steps from the start (jobs 1-3), the stand-in's customer signed in. A forced save of
 * an implausible reading leaves its contract waiting for the plausibility check; the app's
 * notification that the check changed the reading's state opens the app, which computes the
 * forecast of the electricity contract from the stand-in's readings and installments and opens the
 * steps: consumption, forecast, certainty, tips, each info sheet opened by its info button.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrognosisFromStartTest {
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    @Test
    fun theNotificationOpensTheForecastAgainstTheInstallmentsInItsSteps() {
        StandInSettings.pointAppAt(app.server)
        val component = (RuntimeEnvironment.getApplication() as ReleaseApp).componentManager.generatedComponent() as AppComponentImpl
        component.createUserSettingsRepository().setSanityCheckSyncPlausibleStateChangedHandled(POWER, false)
        val tapped = Intent().setClassName("de.zalnolor.zuhauseplus", EntryMainActivity::class.java.name)
            .setAction("meterreading_check_plausible_state_changed").putExtra("contract_number", POWER)
        app.start(intent = tapped)

        // Other screens the start opens on the way (the switch order's notices) stay unanswered here.
        val opened = generateSequence { shadowOf(app.activity).nextStartedActivity }
            .first { it.component!!.className == PrognosisStepsActivity::class.java.name }
        val steps = Robolectric.buildActivity(PrognosisStepsActivity::class.java, opened).setup().get()
        app.settle(1)
        val screens = steps.viewModel.screens
        assertEquals(listOf(PrognosisConsumptionScreen::class, PrognosisForecastScreen::class, PrognosisCertaintyScreen::class,
            PrognosisTipsScreen::class), screens.map { it::class })
        val pager = app.find(steps.window.decorView) { it is ViewPager2 } as ViewPager2

        // The consumption of the two periods and its info sheet.
        val consumption = (screens[0] as PrognosisConsumptionScreen).getArgs() as PrognosisConsumptionArguments
        val consumptionInfo = infoSheet<PrognosisConsumptionInfoFragment>(steps, pager, 0)
        assertTrue(app.texts(consumptionInfo).containsAll(listOf("${consumption.previousTotalConsumption.value.toInt()} kWh",
            "${consumption.currentTotalConsumption.value.toInt()} kWh")))

        // The forecast of the billing year against the installments agreed (12 x 85 euros).
        val forecast = (screens[1] as PrognosisForecastScreen).getArgs() as PrognosisForecastArguments
        assertEquals(1020.0, forecast.agreedTotalCost.toEuros(), 0.0)
        assertEquals(forecast.agreedTotalCost.toEuros() - forecast.forecastedTotalCost.toEuros(), forecast.forecastedRefund.toEuros(), 0.0)
        val shortfall = "${abs(forecast.forecastedRefund.toEuros()).toInt()}€"
        pager.currentItem = 1
        app.settle(1)
        assertTrue(app.texts(shown(steps)).containsAll(listOf(shortfall, string(R.string.prognosis_forecast_value_shortfall_certain))))
        val forecastInfo = infoSheet<PrognosisForecastInfoFragment>(steps, pager, 1)
        assertTrue(app.texts(forecastInfo).containsAll(listOf("${forecast.forecastedTotalCost.toEuros().toInt()} €", "1020 €")))

        val certaintyInfo = infoSheet<PrognosisCertaintyInfoFragment>(steps, pager, 2)
        assertTrue(app.texts(shown(steps)).contains(string(R.string.prognosis_certainty_shortfall_certain)))
        assertTrue(app.texts(certaintyInfo).contains(string(R.string.prognosis_certainty_info_title)))

        pager.currentItem = 3
        app.settle(1)
        assertTrue(app.texts(shown(steps)).contains(string(R.string.prognosis_tips_change_recommended_shortfall)))
        // The tips' "Abschlag anpassen" runs the installment check and opens the adjust-installment screen.
        app.tap(app.withText(shown(steps), string(R.string.prognosis_tips_adjust_installment)))
        app.settle(4)
        val adjust = shadowOf(steps).nextStartedActivityForResult.intent
        assertEquals(AdjustInstallmentActivity::class.java.name, adjust.component!!.className)
        val adjustScreen = Robolectric.buildActivity(AdjustInstallmentActivity::class.java, adjust).setup().get()
        app.settle(2)
        assertTrue(app.texts(adjustScreen.window.decorView).contains(string(R.string.adjust_installment_screen_title)))
        app.tap(app.find(steps.window.decorView) { it is ImageButton && it.isShown && it.parent !== shown(steps) })
        assertTrue(steps.isFinishing)
    }

    /**
     * A customer who moved in this year (stand-in login neu.eingezogen): her forecast is still
     * uncertain, and the cost tile's link under it opens the prognosis steps.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCostTilesLinkUnderAnUncertainForecastOpensTheSteps() {
        app.start(customer = "neu.eingezogen@example.org", password = "Eichenhain-9")
        val cost = app.find(app.fragment<CostConsumptionFragment>()!!.requireView()) { it is FenneTro }!!
        // The circle draws, at sizes that show, the difference to pay (the cost info's "Voraussichtliche Nachzahlung").
        assertEquals(listOf("119", "€", "grob geschätzt"), drawnTexts(AppStart.viewOf<CircularBarChart>(cost)!!))
        val link = app.find(cost) { it is TextView && it.isShown && string(R.string.cost_tile_uncertain_action) in it.text.toString() } as TextView
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        app.settle(4)

        val opened = generateSequence { shadowOf(app.activity).nextStartedActivity }
            .first { it.component!!.className == PrognosisStepsActivity::class.java.name }
        val steps = Robolectric.buildActivity(PrognosisStepsActivity::class.java, opened).setup().get()
        app.settle(1)
        val certainty = steps.viewModel.screens.filterIsInstance<PrognosisCertaintyScreen>().single().getArgs() as PrognosisCertaintyArguments
        assertEquals(CertaintyLevel.ConsumptionUncertain, certainty.certaintyLevel)
    }

    private fun string(id: Int) = app.activity.getString(id)

    /** The step the pager shows. */
    private fun shown(steps: PrognosisStepsActivity): View =
        steps.supportFragmentManager.fragments.single { it.isResumed && it !is DialogFragment }.requireView()

    /** Swipes to step [index] and taps its info button: the sheet that opens, closed again after reading. */
    private inline fun <reified T : Fragment> infoSheet(steps: PrognosisStepsActivity, pager: ViewPager2, index: Int): View {
        pager.currentItem = index
        app.settle(1)
        app.tap(app.find(shown(steps)) { it is ImageButton && it.isShown })
        app.settle(1)
        val sheet = steps.supportFragmentManager.fragments.filterIsInstance<T>().single() as DialogFragment
        val view = sheet.dialog!!.window!!.decorView
        app.tap(app.find(view) { it is ImageButton && it.isShown })
        app.settle(1)
        return view
    }

    private companion object {
        /** The stand-in customer's electricity contract (stubs/src/main/resources/backend/data.json). */
        const val POWER = "5000111122"
    }
}
