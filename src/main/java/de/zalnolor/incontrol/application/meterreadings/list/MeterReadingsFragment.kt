/*
 * Shows a user's meter readings as a list grouped by year, together with the add-reading button,
 * and serves as the MeterReadingsView whose overridden methods display what the injected presenter
 * produces. The presenter's onResume runs on every resume of the fragment. It runs again when a
 * sync-finished broadcast reaches MeterReadingsReceiver while the fragment is resumed. The layout
 * and adapter are built in onCreateView and the navigation scope is looked up in onViewCreated.
 * The button presenter is wired up only in showContent or showEmptyState, so disableAddButton
 * depends on one of those having run first.
 */
package de.zalnolor.incontrol.application.meterreadings.list

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.i0_2
import androidx.recyclerview.widget.LinearLayoutManager
import campaign.CampaignType
import clickhandler.MeterReadingButtonClickHandler
import com.bravara.zuhauseplus.model.meter.MeterRecord
import app.contract3.ContractType
import app.databinding.AddMeterReadingBinding
import de.zalnolor.zuhauseplus.R
import app.meterreading3.resolveDependency
import fragmentlistener.FragmentListener
import de.zalnolor.incontrol.androidcommon.autoCleared
import lockscreen.FragmentNavigator
import lockscreen.LockScreenNavigator
import app.meter.MeterReading
import app.meter.OfflineMeterReading
import app.meterreading5.EditMeterReadingArguments
import app.meterreading.button.MeterReadingButtonPresenter
import meterreadingbutton.MeterReadingEditConsumer
import meterreadingbutton.MeterReadingEmptyConsumer
import app.meterreading.button.MeterReadingEntryPoint
import app.meter.items.HeaderItem
import app.meter.items.MeterListItem
import app.meter.items.MeterReadingAdapter
import app.meter.items.MeterReadingItem
import meterreadings.MeterReadingEditIconClickAdapter
import meterreadings.MeterReadingsHeaderClickAdapter
import meterreadings.MeterReadingsPresenter
import meterreadings.MeterReadingsScope
import meterreadings.MeterReadingsView
import app.quatato.TrackingPoint
import app.tracking.TrackingController
import java.time.LocalDateTime
import javax.inject.Inject

class MeterReadingsFragment :  Hilt_MeterReadingsFragment(), FragmentListener, MeterReadingsView {

    @Inject
    lateinit var lockScreenNavigator: LockScreenNavigator

    @Inject
    lateinit var meterReadingsListPresenter: MeterReadingsPresenter

    @Inject
    lateinit var addMeterreadingButtonPresenter: MeterReadingButtonPresenter

    @Inject
    lateinit var dialogActions: FragmentNavigator

    @Inject
    lateinit var tracker: TrackingController

    /**
     * Both the binding and the adapter are held through autoCleared and are assigned again on
     * every onCreateView.
     */
    private var binding: AddMeterReadingBinding by autoCleared()

    private var adapter: MeterReadingAdapter by autoCleared()

    /**
     * Being lazy, the same receiver instance is registered in onResume and unregistered in
     * onPause; a different instance could not be unregistered.
     */
    private val receiver: BroadcastReceiver by lazy {
        MeterReadingsReceiver(this)
    }

    /**
     * Assigned in onViewCreated, which runs after onCreateView. showContent, showEmptyState and
     * navigateToEditReading read it and fail with an uninitialized-property error if they are
     * called before that.
     */
    lateinit var parent: MeterReadingsScope

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, MeterReadingsScope::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent once per fragment creation, including recreation, whereas the screen view in
        // onResume repeats on every resume.
        tracker.sendQuatatoEvent(TrackingPoint.METER_READINGS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddMeterReadingBinding.inflate(inflater, container, false)

        // The two click adapters route header taps and edit-icon taps from the rows back to the
        // list presenter.
        adapter =
            MeterReadingAdapter(
                MeterReadingsHeaderClickAdapter(meterReadingsListPresenter),
                MeterReadingEditIconClickAdapter(meterReadingsListPresenter)
            )
        binding.readingList.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside run a bare adapter resolves to the
            // RecyclerView's own adapter property.
            adapter = this@MeterReadingsFragment.adapter
        }
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        meterReadingsListPresenter.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay balanced.
        requireActivity().unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreenView("Meterreadings")
        meterReadingsListPresenter.onResume()
        // Registered only while resumed, so a sync that finishes in the background triggers
        // nothing, but the presenter's onResume call just above covers it on return.
        requireActivity().registerReceiver(receiver, IntentFilter(getString(R.string.event_sync_finished)))
    }

    override fun showContent() {
        addMeterreadingButtonPresenter.run {
            clickHandler = MeterReadingButtonClickHandler(tracker, MeterReadingEntryPoint.METER_READING_LIST)
            parent = this@MeterReadingsFragment.parent
            addMeterreadingButton = binding.addMeterreadingButton
            val disableButtonText = getString(R.string.locator_meter_reading_list_edit)
            // The setup is identical to showEmptyState; only the consumer passed here differs.
            loadMeterReadingData(
                MeterReadingEditConsumer(
                    addMeterreadingButtonPresenter,
                    disableButtonText
                )
            )
        }
    }

    override fun showEmptyState() {
        addMeterreadingButtonPresenter.run {
            clickHandler = MeterReadingButtonClickHandler(tracker, MeterReadingEntryPoint.METER_READING_LIST)
            parent = this@MeterReadingsFragment.parent
            addMeterreadingButton = binding.addMeterreadingButton
            val disableButtonText = getString(R.string.locator_meter_reading_list_edit)
            // Gets the same button text as in showContent but is wrapped in the empty-state
            // consumer.
            loadMeterReadingData(
                MeterReadingEmptyConsumer(
                    addMeterreadingButtonPresenter,
                    disableButtonText
                )
            )
        }
    }

    override fun disableAddButton() {
        // Relies on addMeterreadingButton having been assigned by showContent or showEmptyState.
        addMeterreadingButtonPresenter.addMeterreadingButton.submitButton.isEnabled = false
    }

    /**
     * No loading state is drawn, so whatever is on screen stays until the next view callback.
     */
    override fun showLoading() {
    }

    override fun showError(headline: String, description: String) {
        binding.run {
            container.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the list's layout space while the error description
            // is shown.
            readingList.visibility = View.INVISIBLE
            this.description.run {
                visibility = View.VISIBLE
                setIcon(R.drawable.pictogram_add_meter_reading_1)
                setHeadline(headline)
                setDescription(description)
            }
        }
    }

    override fun showReadings(
        offlineReadings: List<OfflineMeterReading>,
        readings: List<MeterReading>,
        contractType: ContractType?,
        counterRecordsByMeter: Map<String, Set<String>>?
    ) {
        binding.run {
            description.visibility = View.GONE
            container.visibility = View.GONE
            readingList.visibility = View.VISIBLE
        }
        adapter.run {
            // LocalDateTime.MIN has a year no reading shares, so the first item, whether offline
            // or synced, always gets a header.
            var lastDate = LocalDateTime.MIN
            // Rebuilds the whole list: offline readings first, then synced ones, with a HeaderItem
            // added whenever an item's year differs from the previous item's. lastDate carries
            // over between the two loops. For example, an offline reading on 2024-03-01 followed
            // by synced readings on 2024-01-10 and 2023-12-05 gives: header 2024, offline, synced,
            // header 2023, synced. A year that reappears after another year gets a second header.
            items = mutableListOf<MeterListItem>().apply {
                offlineReadings.forEach {
                    // createdAt carries only a date; the start of that day gives a LocalDateTime
                    // for the year comparison.
                    val dateTime = it.createdAt.atStartOfDay()
                    if (lastDate.year != dateTime.year) {
                        // isEmpty() is true only for the very first header, since nothing has been
                        // added before it.
                        add(HeaderItem(dateTime, isEmpty(), contractType))
                        lastDate = dateTime
                    }
                    add(
                        MeterReadingItem(
                            contractType = contractType,
                            id = it.id,
                            date = it.createdAt,
                            offlineState = it.state,
                            meterRecords = listOf(
                                MeterRecord(
                                    it.meterNumber,
                                    i0_2.J(it.counterRecords, counterRecordsByMeter?.get(it.meterNumber))
                                )
                            ),
                            isEditable = true,
                            isDeletable = true,
                            isRelevantForTorbeVel022 = false,
                            isForcedSaved = it.isForceSave,
                            syncError = it.errorDescription,
                        )
                    )
                }
                readings.forEach {
                    val dateTime = it.dateTime
                    if (lastDate.year != dateTime.year) {
                        add(HeaderItem(dateTime, isEmpty(), contractType))
                        lastDate = dateTime
                    }
                    add(
                        MeterReadingItem(
                            contractType,
                            it.id,
                            it.date,
                            it.source,
                            it.typeDescription,
                            it.meterRecords,
                            it.absoluteIncreaseInKwh,
                            it.averageDailyConsumption,
                            it.absoluteCostIncrease,
                            it.averageCost,
                            it.isPlausible,
                            it.isEditable,
                            it.isDeletable,
                            it.isForecastProblematic,
                            it.activeCampaigns.contains(CampaignType.GAS_BONUS_2022),
                            offlineState = null,
                        )
                    )
                }
            }
            // A full refresh, because items is replaced as a whole rather than diffed.
            notifyDataSetChanged()
        }
    }

    override fun setGasMode(isGasMode: Boolean) {
        // Delegated to the dialog navigator, with this fragment as the host.
        dialogActions.openSettingsSwitch(this, isGasMode)
    }

    override fun navigateToEditReading(args: EditMeterReadingArguments) {
        // Uses the scope resolved in onViewCreated.
        parent.navigate(args)
    }
}
