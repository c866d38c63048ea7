/*
 * Builds the About screen as four entries (terms, source-code licences, imprint, version), each
 * made by its own OptimizationParser builder and added to the inherited entryContainer. The list
 * is dropped and rebuilt in onResume, so the app and API versions are read again each time the
 * screen comes back. Terms and licences hand clicks to listener objects, while imprint and version
 * only show text.
 */
package de.zalnolor.incontrol.application.settings

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.g_2
import app.api.AppApiEnvironment
import app.consumption.ContractDataSource
import countertype.CounterSelectionListener
import countertype.SettingsItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.zuhauseplus.R
import prisavia.DependencyResolver
import javax.inject.Inject
import lockscreen.LockScreenNavigator
import app.logging.AppLogger
import listeners.DataPrivacyLink
import app.ui3.ContractSectionItem
import app.tracking.TrackingController
import app.magazine.OptimizationParser

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment() {

    @Inject
    internal lateinit var tracker: TrackingController

    @Inject
    internal lateinit var appApiEnvironment: AppApiEnvironment

    @Inject
    internal lateinit var settingsHelper: LockScreenNavigator

    @Inject
    internal lateinit var appSettings: ContractDataSource

    lateinit var viewModel: CounterSelectionListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved here, not at construction, so reading viewModel before the view exists throws
        // as an uninitialised lateinit.
        viewModel = DependencyResolver.resolve(this, CounterSelectionListener::class.java)
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreenView("About")
        // onResume runs on every return to this screen; without clearing first, each return would
        // append another copy of every entry.
        entryContainer.removeAllViews()
        val context = requireActivity()

        // terms
        OptimizationParser(context).apply {
            setIcon(R.drawable.icon_menu_license)
            titleRes = R.string.terms_title
            // The same listener class is built with 1 for the counter-type entry in
            // SettingsFragment; only the integer differs.
            setOnClick(SettingsItemClickListener(context, 0))
            setContentDescription(R.string.locator_about_terms)
        }.build().also { entryContainer.addView(it) }

        // source code licenses
        OptimizationParser(context).apply {
            setIcon(R.drawable.icon_menu_license)
            titleRes = R.string.licenses_title
            setOnClick(DataPrivacyLink(this@AboutFragment, 5))
            setContentDescription(R.string.locator_about_source_licenses)
        }.build().also { entryContainer.addView(it) }

        // imprint
        val imprintTextValue = g_2.g(getString(R.string.settings_imprint_text), getString(R.string.terms_of_use_default))
        OptimizationParser(context).apply {
            setIcon(R.drawable.icon_menu_kwhapp_activated)
            setTitle(getString(R.string.settings_imprint), imprintTextValue)
        }.build().also { entryContainer.addView(it) }

        // version
        val packageInfo = try {
            // Flags 0 asks only for the basic fields such as versionName and versionCode. If the
            // lookup throws, the error is logged and the version text is left blank.
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            AppLogger.logError(e)
            null
        }
        // %s takes versionName and %d the integer versionCode, so a code of 57 ends the text with
        // (57); a null versionName prints as the word null.
        val versionName = packageInfo?.run {
            "%s (%d)".format(versionName, versionCode)
        }.orEmpty() // empty fallback
        OptimizationParser(context).apply {
            setIcon(R.drawable.icon_menu_version)
            setTitle(getString(R.string.settings_version), null)
            addItem(ContractSectionItem("App-Version", versionName), R.dimen.default_margin_scalable)
            // Taken from appApiEnvironment on every resume rather than kept in the fragment.
            val serverVersion = appApiEnvironment.version
            addItem(ContractSectionItem("API-Version", serverVersion), R.dimen.default_margin_scalable)
        }.build().also { entryContainer.addView(it) }
    }
}
