/*
 * Lets the user pick the date of a manual meter reading. onCreateView wires the three controls to
 * listener classes that take this fragment, loads the customer's contract data and builds a
 * MeterReadingDatePresenter from it. onActivityCreated, which the fragment lifecycle runs after
 * onCreateView, then seeds the default date through that presenter and shows it. The DateView
 * methods write back into the views: showSelectedDate prints a formatted date, showDatePicker
 * opens a bounded picker and close reveals the button wired to SaveDateClickListener.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.date

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.MeterBaseBinding
import app.invoicing.InvoicingUseCase
import app.meter.CounterType
import app.meter.MeterReading
import app.meterreading.date.CancelDateClickListener
import app.meterreading.date.DateView
import app.meterreading.date.DatePickedListener
import app.meterreading.date.MeterReadingDatePresenter
import app.meterreading.date.SaveDateClickListener
import app.meterreading.date.ShowDatePickerClickListener
import app.meterreading4.MeterReadingRepository
import app.meterreading5.MeterReadingView2 as AddMeterReadingView
import app.settings.ContractSettingsStore
import app.quatato.TrackingPoint
import app.toolbar.ModalToolbarController
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import dagger.hilt.android.AndroidEntryPoint
import dataaccess.ContractSource
import de.zalnolor.incontrol.common.MeterTextView
import de.zalnolor.zuhauseplus.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

@AndroidEntryPoint
class MeterReadingDateFragment : Hilt_MeterReadingDateFragment(), DateView {
    @Inject
    lateinit var repository: ContractSource
    @Inject
    lateinit var contractSettingsStore: ContractSettingsStore
    @Inject
    lateinit var meterReadingsRepository: MeterReadingRepository
    @Inject
    lateinit var invoicingInteractor: InvoicingUseCase
    @Inject
    lateinit var tracker: TrackingController

    /**
     * These are assigned in onCreateView; because they are lateinit, any DateView callback that
     * arrives before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var secondaryButton: Button
    lateinit var dateResult: MeterTextView
    lateinit var presenter: MeterReadingDatePresenter
    /**
     * Created in onCreate; onResume sets the title only when it is non-null.
     */
    var headerBar: ModalToolbarController? = null

    /**
     * Makes the secondary button visible. onActivityCreated calls this through presenter.dateView
     * only when invoicing is not completed and the delivery period is not over.
     */
    override fun close() {
        secondaryButton.visibility = View.VISIBLE
    }

    override fun showSelectedDate(dateTime: String) {
        // dateTime must be text that LocalDateTime.parse accepts, an ISO date-time with a 'T' and
        // a time, or DateTimeParseException is thrown; the dd.MM.yyyy pattern drops the time and
        // gives a two-digit day and month separated by dots.
        val parsedDate = LocalDateTime.parse(dateTime)
        val pattern = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val stringDate = parsedDate.format(pattern)
        dateResult.setText(stringDate)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // presenter is assigned in onCreateView, which runs before this, so it is initialised
        // here. The same default value reaches both views as its toString text.
        presenter.selectedDateTime = presenter.defaultDateTime()
        presenter.mainView.showErrorDescription(presenter.selectedDateTime.toString())
        presenter.dateView.showSelectedDate(presenter.selectedDateTime.toString())
        // Both flags must be false for the save button to be shown; otherwise it keeps the
        // visibility it has in the layout.
        if (!presenter.isInvoicingCompleted && !presenter.isDeliveryPeriodOver) {
            presenter.dateView.close()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headerBar = ModalToolbarController(requireActivity() as AppCompatActivity)
        tracker.logEvent(TrackingEvent.ADDMETERREADING_DATE_SHOWN)
        tracker.sendQuatatoEvent(TrackingPoint.METER_READINGS_MANUAL_DATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: MeterBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_meter_reading_date, container, false)
        val primaryBtn: View = view.dialogPrimaryButton
        secondaryButton = view.dialogSecondaryButton
        dateResult = view.dateResult

        // Each listener receives this fragment, which is how clicks reach the fragment's methods.
        primaryBtn.setOnClickListener(CancelDateClickListener(this))
        secondaryButton.setOnClickListener(SaveDateClickListener(this))
        dateResult.setOnClickListener(ShowDatePickerClickListener(this))

        val address = repository.customer
        var meterReading: MeterReading? = null

        // A lookup runs only when the customer has a meter number; otherwise meterReading stays
        // null for the presenter.
        if (address?.meterValue?.meterNumber != null) {
            val contractNumber: String = address.contractNumber
            // blockingGet waits on the calling thread, here the main thread, until loadContract
            // finishes; an empty Optional result becomes null.
            meterReading = meterReadingsRepository.loadContract(contractNumber, true).blockingGet().orElse(null)
        }

        val hostActivity = activity
        // Throws IllegalStateException with this message if the host activity does not implement
        // AddMeterReadingView.
        check(hostActivity is AddMeterReadingView, { "Activity have to implement AddMeterReadingContract.AddMeterReadingView" })

        val isWithinDeliveryPeriod: Boolean
        val minCounterDate: LocalDate?
        val maxCounterDate: LocalDate?
        if (address != null) {
            isWithinDeliveryPeriod = address.isWithinDeliveryPeriod()
            minCounterDate = address.billingPeriod.start
            maxCounterDate = address.billingPeriod.endInclusive
        } else {
            isWithinDeliveryPeriod = false
            minCounterDate = null
            maxCounterDate = null
        }

        // A stored mode of 0 falls back to mode 1
        var ocrMode = 1
        if (address != null) {
            ocrMode = contractSettingsStore.getOcrMode(address.contractNumber)
            if (ocrMode == 0) {
                ocrMode = 1
            }
        }
        // Only a stored mode of exactly 2 sets this flag; when there is no contract the mode stays
        // 1, so the flag is false.
        val ocrModeV2 = ocrMode == 2

        val addMeterReadingView = hostActivity as AddMeterReadingView
        val invoicing: InvoicingUseCase = invoicingInteractor
        val hasContract = address != null
        // More than one counter means DOUBLE_COUNTER, and null counters count as 0: two counters
        // give DOUBLE_COUNTER, one or none give SINGLE_COUNTER.
        val counterType = if ((address?.counters?.size ?: 0) > 1) CounterType.DOUBLE_COUNTER else CounterType.SINGLE_COUNTER
        val isDoubleCounter = counterType == CounterType.DOUBLE_COUNTER

        // The last argument is a clock lambda that calls LocalDateTime.now() each time it is
        // invoked.
        presenter = MeterReadingDatePresenter(
            addMeterReadingView,
            this,
            invoicing,
            meterReading,
            minCounterDate,
            maxCounterDate,
            isWithinDeliveryPeriod,
            hasContract,
            ocrModeV2,
            isDoubleCounter,
            { LocalDateTime.now() }
        )
        return view.root
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on every resume, so it is restored after the user returns from
        // another screen.
        headerBar?.let {
            val str = getString(R.string.add_meterreading_date_title)
            it.setToolbarTitle(getString(R.string.locator_meter_reading_date_back), str)
        }
    }

    override fun showDatePicker(dateTime: String, minimumDate: Long, maximumDate: Long) {
        val parsedDate = LocalDateTime.parse(dateTime)
        val datePickerListener = DatePickedListener(this)
        // DatePickerDialog counts months from 0 while monthValue runs from 1 to 12, hence the
        // minus one.
        val datePickerDialog = DatePickerDialog(
            dateResult.context,
            datePickerListener,
            parsedDate.year,
            parsedDate.monthValue - 1,
            parsedDate.dayOfMonth
        )
        // Both bounds are epoch milliseconds, as DatePicker expects. The maximum is always
        // applied, but the minimum only when it is positive, so 0 means no lower bound.
        datePickerDialog.datePicker.maxDate = maximumDate
        if (minimumDate > 0) {
            try {
                datePickerDialog.datePicker.minDate = minimumDate
            } catch (t: Throwable) {
                // ignore
            }
        }
        datePickerDialog.show()
    }
}
