/*
 * Shows a searchable list of providers and lets the user pick one as the previous provider, acting
 * as the ProviderView that ProviderSearchPresenter drives. onCreateView inflates the layout,
 * builds the list adapter and the presenter, and wires list clicks and filter focus back into the
 * presenter's view callbacks. Typing in the filter is debounced: each edit replaces a
 * java.util.Timer whose task posts a SearchRunnable to the main thread after 500 ms. The text
 * watcher is attached only between onResume and onPause, and showSelectedProvider detaches it
 * briefly so that writing the chosen name does not start a new search. onDestroyView sets the
 * presenter to null, so the click and focus handlers, which go through presenter?.let, then do
 * nothing.
 */
package de.zalnolor.incontrol.application.dalmezo.dnb

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoginFragmentBinding
import app.cynoza.PreviousProviderClickListener
import app.cynoza.ProviderListAdapter
import app.cynoza.ProviderSaveView
import app.cynoza.ProviderSearchPresenter
import app.cynoza.ProviderView
import app.contract3.ContractType
import app.help.HelpSupportView
import app.meterreading3.resolveDependencyDirect
import app.scheduling.SchedulerProvider
import app.toolbar.ModalToolbarController
import app.dalmezo.DalmeZoRepository
import app.tracking.TrackingController
import dataaccess.ContractSource
import de.zalnolor.incontrol.application.login.ExtendedTextInputLayout
import de.zalnolor.incontrol.common.BaseActivity
import de.zalnolor.zuhauseplus.R
import search.SearchRunnable
import decoration.SelectionHelper
import selection.SelectionHolder
import providers.ProviderInformation
import providers.ProvidersInformation
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class DnbPreviousProviderFragment : Hilt_DnbPreviousProviderFragment(), ProviderView {

    /**
     * Each view field is assigned from the binding in onCreateView, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cynoZaFilter: AppCompatEditText
    lateinit var providerList: RecyclerView
    lateinit var dialogPrimaryButton: Button
    lateinit var bottomSpace: Space
    lateinit var providerListProgress: ProgressBar
    lateinit var providerListWrapper: FrameLayout
    lateinit var providerEditLayout: ExtendedTextInputLayout
    lateinit var emptyView: TextView
    @Inject
    lateinit var tracker: TrackingController
    @Inject
    lateinit var dnbRepository: DalmeZoRepository
    @Inject
    lateinit var repository: ContractSource
    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var helpSupporter: HelpSupportView
    lateinit var adapter: ProviderListAdapter
    /**
     * Nullable because it exists only from onCreateView until onDestroyView.
     */
    var presenter: ProviderSearchPresenter? = null
    lateinit var filterListener: TextWatcher

    /**
     * Replaced on every edit, because a cancelled java.util.Timer throws IllegalStateException
     * when asked to schedule again.
     */
    var searchTimer = Timer()
    lateinit var parentHeaderBar: ModalToolbarController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        parentHeaderBar = ModalToolbarController(requireActivity() as AppCompatActivity)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View
        val dataBinding: LoginFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_dnb_provider,
                container,
                false,
                null
            )
        cynoZaFilter = dataBinding.cynoZaFilter
        providerList = dataBinding.providerList
        dialogPrimaryButton = dataBinding.dialogPrimaryButton
        bottomSpace = dataBinding.bottomSpace
        providerListProgress = dataBinding.providerListProgress
        providerListWrapper = dataBinding.providerListWrapper
        providerEditLayout = dataBinding.providerEditLayout
        emptyView = dataBinding.providerListEmpty

        dialogPrimaryButton.setOnClickListener(PreviousProviderClickListener(this))

        adapter = ProviderListAdapter()
        val progressBar: ProviderSaveView = resolveDependencyDirect(this, ProviderSaveView::class.java)
        presenter = ProviderSearchPresenter(progressBar, this, repository, dnbRepository, schedulerProvider, helpSupportView = helpSupporter)

        activity.let { providerList.layoutManager = LinearLayoutManager(context) }
        adapter.clickListener = object : ProviderListAdapter.OnProviderSelectedListener {
            override fun onProviderClick(supplier: ProviderInformation) {
                // Stores the pick, writes its name into the filter and enables the primary button.
                // setSaveEnabled drives only the button's enabled state.
                presenter?.let {
                    it.selectedProvider = supplier
                    it.view.showSelectedProvider(supplier)
                    it.view.setSaveEnabled(it.selectedProvider != null)
                }
            }
        }
        providerList.adapter = adapter
        // The decoration draws the selection, and DataObserver clears that selection whenever the
        // adapter reports a full data change.
        val selectionHelper = SelectionHelper(adapter)
        providerList.addItemDecoration(selectionHelper)

        adapter.registerAdapterDataObserver(DataObserver(selectionHelper))

        cynoZaFilter.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            val text = cynoZaFilter.text
            // Gaining focus clears the results; the hint shows while fewer than 3 characters are
            // entered. Losing focus, or a null filter text, changes nothing.
            if (hasFocus && text != null) {
                presenter?.let {
                    it.view.clearResults()
                    it.view.setMinimumQueryHintVisible(text.toString().length < 3)
                }
            }
        }
        // The length hint starts hidden and is shown only by setMinimumQueryHintVisible.
        providerEditLayout.isErrorEnabled = false

        // Timer tasks run on a background thread, so searches are posted through this main-looper
        // handler to reach the UI thread.
        val handler = Handler(Looper.getMainLooper())

        filterListener = object: android.text.TextWatcher {
            override fun afterTextChanged(s: Editable) {
                searchTimer.cancel()
                // Example: keystrokes at 0, 200 and 400 ms each cancel the pending task, so one
                // search runs at about 900 ms with the final text.
                searchTimer = Timer()
                // Debounce: search only after typing has paused
                searchTimer.schedule(DelayedSearchTask(handler, this@DnbPreviousProviderFragment, s), 500)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        }
        view = dataBinding.root
        return view
    }

    /**
     * Hides the spinner and drops the presenter, which turns later list clicks and focus changes
     * into no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideProgress()
        presenter = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the watcher is registered only once and only while the fragment
        // is resumed.
        cynoZaFilter.removeTextChangedListener(filterListener)

    }

    override fun onResume() {
        super.onResume()
        cynoZaFilter.addTextChangedListener(filterListener)
        tracker.trackScreenView("EnterProvider")
        // A null contract or a non-GAS contract both pass false, which selects the general title
        // and hint.
        presenter?.let {
            it.view.setSearchEnabled(it.contract?.contractType == ContractType.GAS)
        }
    }

    /**
     * When false, the error text stays set but is not shown, because disabling errors hides it.
     */
    override fun setMinimumQueryHintVisible(visible: Boolean) {
        providerEditLayout.isErrorEnabled = visible
        if (visible) providerEditLayout.error = getString(R.string.dnb_provider_length_hint)
    }

    /**
     * A fresh result list hides any earlier "no results" message before the adapter shows the
     * matches for the query.
     */
    override fun showProviders(providers: ProvidersInformation, query: String?) {
        emptyView.visibility = View.GONE
        adapter.updateProviders(providers, query)
    }

    /**
     * Removing the watcher before setText keeps the chosen name from starting a debounced search,
     * and the list then collapses into the bottom space.
     */
    override fun showSelectedProvider(provider: ProviderInformation) {
        cynoZaFilter.apply {
            removeTextChangedListener(filterListener)
            setText(provider.providerName)
            addTextChangedListener(filterListener)
        }
        bottomSpace.visibility = View.VISIBLE
        providerListWrapper.visibility = View.GONE
        providerEditLayout.isErrorEnabled = false
        val activity = activity
        // The keyboard is hidden only when the host is a BaseActivity and some view currently has
        // focus.
        if(activity is BaseActivity) {
            val focusedView = activity.currentFocus
            if (focusedView != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }
    }

    /**
     * While the watcher is registered, this text change starts the usual 500 ms debounced search.
     */
    override fun setQuery(query: String) {
        cynoZaFilter.setText(query)
    }

    /**
     * Picks the gas or the general texts for both the toolbar title and the filter hint.
     */
    override fun setSearchEnabled(isGas: Boolean) {
        parentHeaderBar.setToolbarTitle(null,
            getString(
                if (isGas) R.string.dnb_provider_gas_title
                else R.string.dnb_provider_title
            )
        )
        providerEditLayout.hint =
            if (isGas) getString(R.string.dnb_provider_gas_hint)
            else getString(R.string.dnb_provider_hint)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        dialogPrimaryButton.isEnabled = enabled
    }

    /**
     * Does the reverse of showSelectedProvider: the list wrapper is shown and the bottom space is
     * removed.
     */
    override fun showLoading() {
        bottomSpace.visibility = View.GONE
        providerListWrapper.visibility = View.VISIBLE
    }

    /**
     * The empty message is hidden while the spinner runs, so the two never show together.
     */
    override fun showProgress() {
        providerListProgress.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
    }

    override fun hideProgress() {
        providerListProgress.visibility = View.GONE
    }

    /**
     * An empty ProvidersInformation with a null query empties the list.
     */
    override fun clearResults() {
        adapter.updateProviders(ProvidersInformation(), null)
        emptyView.visibility = View.GONE
    }

    override fun showNoResults() {
        emptyView.visibility = View.VISIBLE
    }

    /**
     * Only the button label changes; its enabled state is left as it was.
     */
    override fun showIncompleteContractError() {
        dialogPrimaryButton.setText(R.string.dnb_apply)
    }

    /**
     * Handles only onChanged (full data-set changes), so notifications about item ranges keep the
     * current selection.
     */
    class DataObserver(val selectionHelper: SelectionHelper) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            with(selectionHelper) {
                (holder as SelectionHolder).selectionState.reset()
                selected.clear()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Runs on the Timer thread and does nothing there except hand a SearchRunnable to the
     * main-thread handler. The Editable is the one the watcher received, so the search reads the
     * text as it stands when the runnable runs.
     */
    class DelayedSearchTask(private val handler: Handler, private val fragment: DnbPreviousProviderFragment, private val editable: Editable) : TimerTask() {
        override fun run() {
            handler.post(SearchRunnable(8, fragment, editable))
        }

        companion object {
            const val DEFAULT_VALUE = 0
        }

    }
}
