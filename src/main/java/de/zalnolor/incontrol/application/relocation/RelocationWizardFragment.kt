/*
 * Shows the relocation wizard as a ViewPager whose pages are the layout's own child views, with a
 * Pagination indicator attached, and reports screen creation and views to tracking. Errors,
 * including the one raised when no app can open the link, are routed through handleEvent to the
 * host's RelocationMessageView, which is resolved while the view is created.
 */
package de.zalnolor.incontrol.application.relocation

import androidx.viewpager.widget.PagerAdapter as a_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.h0_2
import androidx.viewpager.widget.ViewPager
import app.databinding.PaginationBinding
import de.zalnolor.incontrol.commonui.views.Pagination
import de.zalnolor.zuhauseplus.R
import r.ErrorModel as ErrorEvent
import javax.inject.Inject
import app.meterreading3.resolveDependency
import app.relocation.RelocationLinkClickListener
import app.relocation.RelocationMessageView
import app.relocation.RelocationWizardView
import app.quatato.TrackingPoint
import app.tracking.TrackingController
import app.tracking2.TrackingEvent

class RelocationWizardFragment : Hilt_RelocationWizardFragment(), RelocationWizardView {

    lateinit var relocationPager: ViewPager
    lateinit var relocationIndicator: Pagination

    @Inject
    lateinit var presenter: h0_2

    @Inject
    lateinit var tracker: TrackingController

    private lateinit var parent: RelocationMessageView

    /**
     * Only logs the redirection event with an empty value; nothing in this method opens a page.
     */
    override fun showRelocationWebsite() {
        tracker.logEventWithValue(TrackingEvent.RESIDENCE_CHANGE_YELLO_REDIRECTION, "")
    }

    /**
     * messageId is ignored; the text shown is always the no-suitable-app string.
     */
    override fun showErrorResource(@StringRes messageId: Int) {
        handleEvent(ErrorEvent(2, "500", getString(R.string.uri_laucher_no_suitable_app)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.sendQuatatoEvent(TrackingPoint.RELOCATION)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: PaginationBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_relocation_wizard, container, false, null)
        relocationPager = binding.relocationPager
        relocationIndicator = binding.relocationIndicator

        binding.nextButton.setOnClickListener(RelocationLinkClickListener(this))
        parent = resolveDependency(this, RelocationMessageView::class.java)

        relocationPager.apply {
            // Keeps up to two pages on each side of the current one attached.
            offscreenPageLimit = 2
            adapter = RelocationPagerAdapter()
            relocationIndicator.attachToViewPager(this)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreenView("MoveWithYello")
    }

    override fun handleEvent(event: ErrorEvent) {
        // A null message falls back to the generic unknown-error text.
        val message: String = event.message as String?
            ?: getString(R.string.unknown_error_message)
        parent.showMessage(message)
    }

    /**
     * Serves existing children instead of creating pages. instantiateItem looks up the child
     * tagged with its position as a string, so page 2 needs the tag "2", and destroyItem leaves
     * views alone because the layout owns them.
     */
    internal inner class RelocationPagerAdapter : a_2() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return relocationPager.findViewWithTag(position.toString())
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The identity check works because instantiateItem returns the page view itself as the
            // key.
            return obj == view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

        }

        /**
         * The pages are the pager's children in the layout.
         */
        override fun getCount(): Int = relocationPager.childCount
    }

}
