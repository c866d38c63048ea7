/*
 * Opens the FAQ screen from the activity the provider reports as current. The three error methods
 * pass it a fixed contact-case key, and the breadcrumb methods collect timestamped keys in memory
 * and send them as one map extra. Opening help keeps the trail, which only clearBreadcrumbs
 * empties.
 */
package app.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.context.ActivityProvider
import breadcrumb.Breadcrumb
import de.zalnolor.incontrol.featureapphelpcontact.FaqActivity
import feedback.FeedbackService
import java.time.Instant

internal class HelpSupportPresenter(
    private val helpSupportInteractor: FeedbackService,
    private val contextProvider: ActivityProvider
) : HelpSupportView {

    private val breadcrumbs = ArrayList<Breadcrumb>()
    /**
     * Evaluated on every access: the activity the app shows now.
     */
    private val currentActivity: Activity
        get() = contextProvider.getCurrentActivity()

    override fun showForecastError(contractNumber: String) {
        FaqActivity.launchWithContactCase(
            currentActivity,
            "app.contact.case.forecast.error"
        )
    }

    override fun addBreadcrumb(key: String) {
        breadcrumbs.add(element = Breadcrumb(Instant.now().toString(), key))
    }

    override fun showDeletedReadingError() {
        FaqActivity.launchWithContactCase(
            currentActivity,
            "app.contact.case.deleted.reading"
        )
    }

    override fun clearBreadcrumbs() {
        breadcrumbs.clear()
    }

    override fun openHelpWithBreadcrumbs() {
        val context: Context = currentActivity
        // Breadcrumbs are passed as timestamp -> key
        val breadcrumbMap = HashMap<Any, Any>()
        for (breadcrumb in breadcrumbs) {
            // The timestamp text is the map key, so two breadcrumbs added at the same instant
            // collapse into one entry and the later key wins. The HashMap also loses the order of
            // the list.
            breadcrumbMap[breadcrumb.timestamp!!] = breadcrumb.key!!
        }
        val intent = Intent(context, FaqActivity::class.java)
        // The receiving screen finds the map only under this exact extra key.
        intent.putExtra("app.breakcrumbs", breadcrumbMap)
        context.startActivity(intent)
    }

    override fun showNoMeterError() {
        FaqActivity.launchWithContactCase(
            currentActivity,
            "app.contact.case.no.meter"
        )
    }
}
