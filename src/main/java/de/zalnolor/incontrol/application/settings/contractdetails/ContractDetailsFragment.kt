/*
 * Builds a contract-details screen from calls made by the injected presenter. showLoading clears
 * entryContainer and creates two OptimizationParser rows, contractRow and tariffRow, and the
 * section, detail, price, highlight and note calls then fill them. showTariffAction wraps each
 * row's view in a bordered vertical card and appends the cards to entryContainer. The presenter is
 * started in onStart and stopped in onStop, and error messages go to a MessageView resolved in
 * onViewCreated.
 */
package de.zalnolor.incontrol.application.settings.contractdetails

import android.content.ContextWrapper
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateMarginsRelative

import ui.callbacks.ColorResources

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

import app.databinding.AbstractSettingsSwitchBinding

import de.zalnolor.incontrol.commonui.views.statecardlarge.StateCardLarge
import de.zalnolor.incontrol.commonui.views.statecardmedium.StateCardMedium
import de.zalnolor.zuhauseplus.R

import contract.details.ContractDetailsView
import contract.details.MessageView
import contract.details.StartStopLifecycle

import app.meterreading3.resolveDependency

import javax.inject.Inject

import statecard.StateCardLargeViewModel
import app.state3.StateCardMediumViewModel
import app.magazine.OptimizationParser
import app.ui3.ContractSectionItem
import app.tracking.TrackingController
import app.quatato.TrackingPoint

@AndroidEntryPoint
class ContractDetailsFragment : Hilt_ContractDetailsFragment(), ContractDetailsView {

    @Inject
    lateinit var tracker: TrackingController

    @Inject
    lateinit var presenter: StartStopLifecycle

    /**
     * Both rows stay null until showLoading runs, so every row call made before it does nothing
     * because of the safe calls.
     */
    private var contractRow: OptimizationParser? = null
    private var tariffRow: OptimizationParser? = null

    /**
     * Assigned in onViewCreated, so showErrorMessage must not run before the view exists or the
     * lateinit access throws.
     */
    private lateinit var parent: MessageView

    /**
     * Builds a full-width, wrap-height card with a top margin so stacked cards are spaced apart.
     * It has default padding on the start, top and end sides, a half_double bottom padding and the
     * card border background.
     */
    private fun createCardLayout(context: FragmentContextWrapper): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                updateMarginsRelative(top = resources.getDimensionPixelSize(R.dimen.default_margin_scalable))
            }
            setPaddingRelative(
                resources.getDimensionPixelSize(R.dimen.default_margin_scalable),
                resources.getDimensionPixelSize(R.dimen.default_margin_scalable),
                resources.getDimensionPixelSize(R.dimen.default_margin_scalable),
                resources.getDimensionPixelSize(R.dimen.half_double_margin_scalable)
            )
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.background_card_border)
        }
    }

    override fun addDetailRow(item: ContractSectionItem) {
        // Contract detail rows are bound with the default margin, while tariff rows use
        // half_margin_scalable.
        contractRow?.bindItem(item, R.dimen.default_margin_scalable)
    }

    override fun showLoading() {
        val context = context ?: return

        // Clearing first keeps a repeated load from adding a second set of cards to those already
        // shown.
        entryContainer.removeAllViews()
        // The same context instance backs both rows, so the ContextWrapper cast applies to both.
        contractRow = OptimizationParser(context as ContextWrapper)
        tariffRow = OptimizationParser(context)
    }

    override fun showTariffSection(title: String, label: String?) {
        tariffRow?.let {
            (it.binding as AbstractSettingsSwitchBinding).apply {
                setSubtitle(title)
                // The title is blanked and the section text goes into the subtitle, with the row's
                // binding set to disabled.
                setTitle("")
                setLabel(label)
                mEndIcon.setImageResource(R.drawable.icon_tariff_outline)
                rowContent.setPadding(0, 0, 0, 0)
                setEnabled(false)
            }
        }
    }

    override fun addTariffRow(sectionItem: ContractSectionItem) {
        tariffRow?.bindItem(sectionItem, R.dimen.half_margin_scalable)
    }

    override fun showTariffAction(viewModel: StateCardMediumViewModel?) {
        // Returns without building cards once the fragment is detached.
        val context = context ?: return
        // The contract card is added before the tariff card, so it sits above it in
        // entryContainer.
        contractRow?.let {
            val view = it.view
            // createCardLayout takes a FragmentContextWrapper, so this cast throws if the context
            // is of another type.
            val container = createCardLayout(context as FragmentContextWrapper)
            container.addView(view)
            entryContainer.addView(container)
        }

        tariffRow?.let {
            val view = it.view
            val container = createCardLayout(context as FragmentContextWrapper)
            container.addView(view)
            // The medium state card is added only for a non-null viewModel and sits inside the
            // tariff card below its row, with its own top margin.
            if (viewModel != null) {
                container.addView(StateCardMedium(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        updateMarginsRelative(top = resources.getDimensionPixelSize(R.dimen.default_margin_scalable))
                    }
                    this.viewModel = viewModel
                })
            }
            entryContainer.addView(container)
        }
    }

    override fun addPriceScaleRow(labelResourceId: Int, description: String) {
        tariffRow?.let { row ->
            val textView = AppCompatTextView(ContextThemeWrapper(row.context, R.style.Enbw_Mobile_T4), null, 0)
            textView.text = description
            // labelResourceId sets only the top spacing through row.getPixelSize; the shown text
            // is description.
            textView.setPadding(0, row.getPixelSize(labelResourceId), 0, row.getPixelSize(0))
            // The fixed 18 dip size takes precedence over the text size from the T4 style.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f)
            row.addView(textView)
        }
    }

    override fun setContractSection(title: String, label: String?) {
        contractRow?.let {
            (it.binding as AbstractSettingsSwitchBinding).apply {
                mEndIcon.setImageResource(R.drawable.icon_contract_outline)
                setSubtitle(title)
                setTitle("")
                setLabel(label)
                rowContent.setPadding(0, 0, 0, 0)
                setEnabled(false)
            }
        }
    }

    override fun addHighlight(highlightText: String?, accentColorId: Int, padding: Int) {
        tariffRow?.let { row ->
            val textView = AppCompatTextView(ContextThemeWrapper(row.context, R.style.Enbw_Mobile_T5), null, 0)
            textView.text = highlightText
            textView.setPadding(0, row.getPixelSize(padding), 0, row.getPixelSize(0))
            textView.setTextColor(
                ColorResources.getColor(
                    textView.context,
                    when (accentColorId) {
                        // An accentColorId of 0 means no accent; for example, addHighlight(text,
                        // 0, p) draws the text in textColorSubHeader.
                        0 -> R.color.textColorSubHeader
                        else -> accentColorId
                    }
                )
            )
            row.addView(textView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent once per fragment creation, while the screen view in onResume is tracked on every
        // resume.
        tracker.sendQuatatoEvent(TrackingPoint.CONTRACT_DATA)
    }

    override fun showNote(note: String?) {
        tariffRow?.let { row ->
            val viewGroup = (row.binding as AbstractSettingsSwitchBinding).mContent
            val context = row.context
            val textView = AppCompatTextView(ContextThemeWrapper(context, R.style.Enbw_Mobile_P1), null)
            textView.setPadding(0, context.resources.getDimensionPixelSize(R.dimen.quarter_margin), 0, 0)
            textView.text = note
            textView.setTextColor(ColorResources.getColor(context, R.color.warm_grey_100))
            viewGroup.addView(textView)
        }
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreenView("MyContract")
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun showErrorMessage(message: String) = parent.showMessage(message)

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun showContractAction(viewModel: StateCardLargeViewModel?) {
        val context = context ?: return
        val stateCardLarge = StateCardLarge(context)
        val layoutParams: ViewGroup.MarginLayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.updateMarginsRelative(
            top = stateCardLarge.resources.getDimensionPixelSize(R.dimen.default_margin_scalable)
        )
        stateCardLarge.layoutParams = layoutParams
        stateCardLarge.viewModel = viewModel
        // The large state card is appended after whatever entryContainer already holds, so its
        // position follows call order.
        entryContainer.addView(stateCardLarge)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, MessageView::class.java)
        // The container has no top padding because each card supplies its own top margin.
        entryContainer.setPaddingRelative(
            resources.getDimensionPixelSize(R.dimen.default_margin_scalable),
            0,
            resources.getDimensionPixelSize(R.dimen.default_margin_scalable),
            resources.getDimensionPixelSize(R.dimen.double_margin_scalable)
        )
    }
}
