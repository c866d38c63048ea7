package settings

import de.zalnolor.incontrol.application.settings.AboutFragment
import de.zalnolor.incontrol.application.settings.SettingsFragment
import de.zalnolor.incontrol.application.settings.contractdetails.ContractDetailsFragment
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * From the start: the stand-in's customer signed in, the drawer's menu rows for the settings, the contract
 * details and About tapped one after the other.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theMenuShowsTheSettingsTheContractWithItsComingPriceAdjustmentAndAbout() {
        start.start()
        val app = start.app

        start.openFromMenu(app.getString(R.string.menu_settings))
        val settings = start.texts(start.fragment<SettingsFragment>()!!.requireView())
        // The signed-in customer's entries (counter type, profiling) besides reload and tracking.
        listOf(R.string.settings_counter_type_title, R.string.settings_reload_data, R.string.settings_tracking_setting_title)
            .forEach { assertTrue(settings.contains(app.getString(it))) }
        assertTrue(settings.contains(app.getString(R.string.settings_profiling_text).format(app.getString(R.string.settings_profiling_off))))

        start.openFromMenu(app.getString(R.string.menu_contract))
        val contract = start.texts(start.fragment<ContractDetailsFragment>()!!.requireView())
        assertTrue(contract.toString(), contract.contains("Tarif: Gas Komfort"))
        // The stand-in's contract holds a price adjustment that starts after today.
        assertTrue(contract.toString(), contract.contains(app.getString(R.string.contract_price_warning)))
        // The current price and the coming one, each with its working price.
        assertTrue(contract.contains(app.getString(R.string.contract_price_current_gas)))
        assertTrue(contract.any { it.startsWith("Gaspreis ab ") })
        assertTrue(contract.count { it.startsWith(app.getString(R.string.tarif_kwhstandard)) } == 2)

        start.openFromMenu(app.getString(R.string.menu_about))
        val about = start.texts(start.fragment<AboutFragment>()!!.requireView())
        listOf(R.string.terms_title, R.string.licenses_title, R.string.settings_version)
            .forEach { assertTrue(about.toString(), about.contains(app.getString(it))) }
        assertTrue(about.toString(), about.any { it.startsWith("App-Version") })
    }
}
