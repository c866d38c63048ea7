/*
 * Shows a customer's contract and tariff details. Between onStart and onStop it subscribes to a
 * use case stream, and each result fills the view in a fixed order: warning card, contract detail
 * rows, tariff price rows, then tariff action card. Detail and tariff rows are added to the view
 * before the matching section header call. Prices are grouped by start date and price scale,
 * labelled per contract type, and formatted with German separators by the private helpers at the
 * end of the file. Link taps from the cards come back through onLinkClick and are passed to the
 * deep link resolver.
 */
package contract.details

import android.net.Uri
import androidx.annotation.StringRes
import app.contract3.ContractContainer
import app.context.StringProvider
import app.format2.DisplayFormatter
import app.interaction.ComponentBase
import app.mapping.DeepLinkResolver
import app.scheduling.SchedulerProvider
import app.state3.LinkTargetListener
import app.state3.StateCardMediumViewModel
import app.ui3.ContractSectionItem
import app.util.QuatatoUtils
import com.bravara.zuhauseplus.model.cost.PriceData
import com.bravara.zuhauseplus.model.cost.PriceDataScale
import app.contract.usecase.ObserveNotificationsUseCase as ObserveContractDetailsUseCase
import de.zalnolor.zuhauseplus.R
import io.reactivex.rxjava3.disposables.Disposable
import statecard.LinkClickListener
import statecard.StateCardLargeViewModel
import forecast.ForecastDateFormatter
import app.forecast.ForecastFormatter
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import app.contract3.ContractType
import app.contract3.RenewalUnit

class ContractDetailsPresenter(private val view: ContractDetailsView,
                               private val contractInteractor: PriceAdjustmentChecker,
                               private val stringResolver: StringProvider,
                               private val schedulerProvider: SchedulerProvider,
                               private val observeContractUseCase: ObserveContractDetailsUseCase,
                               private val linkResolver: DeepLinkResolver,
                               displayFormatter: app.format2.DisplayFormatter) : ComponentBase(),
                                                                                 StartStopLifecycle,
        LinkClickListener,
        LinkTargetListener {

    /**
     * Handle of the running use case stream. It is replaced on each onStart and disposed and
     * cleared in onStop, so at most one stream feeds the view.
     */
    private var subscription: Disposable? = null
    private val contractFormatter: app.format2.DisplayFormatter = displayFormatter

    /**
     * Adds one working-price row. The euro price is turned into cents and followed by the per-kWh
     * unit, so 0.2345 becomes "23,45" plus the unit, and a null price shows "0,00". The note is
     * shown only when it is non-empty.
     */
    fun addPriceRow(label: String, price: Double?, note: String?) {
        val cent_cost = price ?: 0.0
        // Rounding to six significant digits, half up, removes binary floating-point residue from
        // the multiplication before the two-decimal format is applied.
        val cent_value = BigDecimal(cent_cost * 100, MathContext(6, RoundingMode.HALF_UP)).toDouble()
        val priceString = cent_value.formatCent() + " " + resolveString(R.string.tarif_cent_per_kwh)
        view.addTariffRow(ContractSectionItem(label, priceString))
        if (!note.isNullOrEmpty()) {
            view.showNote(note)
        }
    }

    // --------------------------------------------------------------------------------
    //    StringResolver
    // --------------------------------------------------------------------------------
    fun resolveString(@StringRes resId: Int): String = stringResolver.getString(resId)

    /**
     * Resolves a tapped card link. When the resolver answers Ignore, a no-suitable-app message is
     * shown instead.
     */
    override fun onLinkClick(linkTarget: String) {
        val uri = Uri.parse(linkTarget)
        when (val action = linkResolver.resolveUri(uri)) {
            is DeepLinkResolver.DeepLinkAction.OpenSettings -> {
            }
            is DeepLinkResolver.DeepLinkAction.Ignore -> view.showErrorMessage(resolveString(R.string.uri_laucher_no_suitable_app))
        }
    }

    override fun onStart() {
        // Any earlier stream is disposed first, so a repeated onStart does not leave two
        // subscriptions updating the view.
        subscription?.dispose()

        // Work runs on the IO scheduler and results arrive on the main scheduler, because
        // refreshData touches the view. An error shows its localized message, or toString when
        // that is null.
        subscription = observeContractUseCase()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe({ refreshData(it) }, { error -> view.showErrorMessage(error.localizedMessage ?: error.toString()) })

    }

    /**
     * Rebuilds all sections from one use case result. The contract is used only if it is a
     * ContractContainer; otherwise both sections show the no-contract text.
     */
    private fun refreshData(result: ObserveContractDetailsUseCase.UseCaseResult) {
        val contract = result.activeContract as? ContractContainer
        val customer = result.customer
        val warningCard = result.warningCardNotification
        val tariffDetailsCard = result.tariffDetailsNotification

        // showLoading is called at the start of every refresh, before any content is rebuilt.
        view.showLoading()

        // The warning card is shown only when present, with this presenter as its link listener.
        if (warningCard != null) {
            val card = StateCardLargeViewModel(3, warningCard.title, warningCard.text, warningCard.linkTitle, warningCard.linkUrl)
            card.listener = this
            view.showContractAction(card)
        }

        run {
            val header: String
            val text: String?
            if (contract == null) {
                header = resolveString(R.string.contract_title)
                text = resolveString(R.string.contract_nocontract)
            } else {
                header = resolveString(R.string.contract_title)
                text = null

                val elements: MutableList<ContractSectionItem> = mutableListOf()
                elements.add(ContractSectionItem(resolveString(R.string.contract_label_account_number), contract.contractNumber))
                // The customer number row is skipped when no customer is known.
                if (customer != null) {
                    elements.add(ContractSectionItem(resolveString(R.string.contract_label_customer_number), customer.customerNumber))
                }
                elements.add(ContractSectionItem(resolveString(R.string.contract_label_tariff_name), contract.productDescription))
                elements.add(ContractSectionItem(resolveString(R.string.contract_label_delivery_start_date), contractFormatter.formatDate(contract.deliveryPeriod.start)))

                val terminationDate = contract.terminationDate
                val renewalDate = contract.renewalDate

                // Only one end-related row appears. A termination date wins; otherwise a renewal
                // date with its duration is shown; otherwise the delivery end date.
                if (terminationDate != null) {
                    elements.add(ContractSectionItem(
                            resolveString(R.string.contract_label_contract_termination_date),
                            contractFormatter.formatDate(terminationDate)
                    ))
                } else if (renewalDate != null) {
                    elements.add(ContractSectionItem(resolveString(R.string.contract_label_contract_renewal_date), contractFormatter.formatDate(renewalDate)))
                    // The duration is the amount plus a fixed German unit word, so 12 with MONTHS
                    // gives "12 Monate".
                    val renewalInterval = contract.renewalInterval
                    if (renewalInterval != null) {
                        val label = resolveString(R.string.contract_label_contract_duration)
                        val amount = renewalInterval.amount
                        val unit: String = when (renewalInterval.unit) {
                            RenewalUnit.DAYS -> "Tage"
                            RenewalUnit.WEEKS -> "Wochen"
                            RenewalUnit.MONTHS -> "Monate"
                            RenewalUnit.YEARS -> "Jahre"
                        }
                        elements.add(ContractSectionItem(label, String.format("%d %s", amount, unit)))
                    }
                } else if (contract.deliveryPeriod.end != LocalDate.of(9999, 12, 31)) {
                    elements.add(ContractSectionItem(
                            resolveString(R.string.contract_label_contract_termination_date),
                            contractFormatter.formatDate(contract.deliveryPeriod.end)
                    ))
                }

                val meterInfo = contract.meterValue
                if (meterInfo != null) {
                    elements.add(ContractSectionItem(resolveString(R.string.contract_label_meter_number), meterInfo.meterNumber))
                }

                val deliveryAddress = contract.deliveryAddress
                if (deliveryAddress != null) {
                    // The address value spans two lines: the formatted name, then zip code and
                    // city.
                    val formattedAddress = contractFormatter.formatName(deliveryAddress) + "\n" + deliveryAddress.zipCode + " " + deliveryAddress.city
                    elements.add(ContractSectionItem(resolveString(R.string.contract_label_delivery_address), formattedAddress))
                }

                for (item in elements) {
                    view.addDetailRow(item)
                }
            }
            // The header is set only after all detail rows have been added.
            view.setContractSection(header, text)
        }
        run {

            // TARIFF INFO
            var header: String? = resolveString(R.string.tarif_title)
            var text: String? = null

            if (contract == null) {
                text = resolveString(R.string.contract_nocontract)
            } else {
                // A highlight warns about an upcoming price adjustment, as decided by the injected
                // checker.
                if (contractInteractor.hasPriceAdjustment(contract)) {
                    view.addHighlight(resolveString(R.string.contract_price_warning), R.color.contract_price_adjustment_warning, R.dimen.half_double_margin)
                }


                // The graduated-price suffix is added only when the contract has scales but no
                // plain price list.
                if (contract.priceData.isEmpty() && contract.priceDataScales.isNotEmpty()) {
                    header += " " + resolveString(R.string.tarif_title_graduated_prices)
                }

                // A plain price list wins and is wrapped as a single scale, so both cases go
                // through the same grouping below. With neither, no price rows are built.
                val priceDataScales = when {
                    contract.priceData.isNotEmpty() -> listOf(PriceDataScale(priceData = contract.priceData))
                    contract.priceDataScales.isNotEmpty() -> contract.priceDataScales
                    else -> emptyList()
                }

                val prices = contract.contractType
                // Groups non-ended prices by their start date. LinkedHashMap keeps dates in the
                // order they are first met, scale by scale, not in date order. Each entry keeps
                // the index of its scale in sortedScales.
                val map: MutableMap<LocalDateTime, MutableList<Pair<Int, PriceData>>> = LinkedHashMap()

                // Scales are sorted by their lower bound, nulls first, so index 0 is the lowest
                // scale.
                val sortedScales = priceDataScales.sortedWith(ScalePriceComparator())
                // sort entries by price scale range
                for ((scaleIndex, priceDataScale) in sortedScales.withIndex()) {
                    if (priceDataScale.priceData != null) {
                        for (priceData in priceDataScale.priceData!!.filter { e -> e.isNotEnded() }) {
                            // Every non-ended entry must carry a dateFrom; the !! throws
                            // otherwise.
                            val dateFrom = priceData.dateFrom!!
                            map.getOrPut(dateFrom) { mutableListOf() }.add(Pair(scaleIndex, priceData))
                        }
                    }
                }
                // Date headings are shown only when more than one start date exists, for example a
                // current price and an announced one.
                val hasMultipleTariffs = map.size > 1

                for ((dateFrom, list) in map.entries) {
                    if (hasMultipleTariffs) {
                        val price_label: String
                        // A start date after now gets the future-price heading with that date,
                        // chosen per contract type. Any other start date gets the current-price
                        // heading.
                        if (dateFrom.isAfter(QuatatoUtils.currentLocalDateTime())) {
                            val resource = when (prices) {
                                ContractType.ELECTRICITY -> R.string.contract_price_future_date_power
                                ContractType.GAS -> R.string.contract_price_future_date_gas
                                else -> R.string.contract_price_future_date
                            }
                            price_label = String.format(resolveString(resource), ForecastDateFormatter.formatWithoutTime(dateFrom))
                        } else {
                            val resource = when (prices) {
                                ContractType.ELECTRICITY -> R.string.contract_price_current_power
                                ContractType.GAS -> R.string.contract_price_current_gas
                                else -> R.string.contract_price_current
                            }
                            price_label = resolveString(resource)
                        }
                        view.addHighlight(price_label, 0, R.dimen.double_margin)
                    }

                    // Scale bound rows appear only when several scales share this start date.
                    val hasScalePriceText = list.size > 1
                    for (entry in list) {
                        val scaleIndex = entry.first
                        val priceData = entry.second
                        if (hasScalePriceText) {
                            val scale = sortedScales[scaleIndex]
                            val resource: Int
                            var scalePrice: Double?
                            if (scaleIndex == priceDataScales.size - 1) {
                                resource = R.string.contract_price_graduated_price_scale_from
                                scalePrice = scale.scalePriceFrom
                            } else {
                                resource = R.string.contract_price_graduated_price_scale_to
                                scalePrice = scale.scalePriceUpTo
                            }
                            if (scalePrice == null) {
                                scalePrice = 0.0
                            }

                            // The bound is shown with zero decimal places.
                            val sign_kwh: String = ForecastFormatter.formatDecimal(0, scalePrice)
                            val text_label: String = String.format(resolveString(resource), sign_kwh)
                            view.addPriceScaleRow(if (scaleIndex == 0) R.dimen.default_margin_scalable else R.dimen.half_double_margin_scalable, text_label)
                        }

                        // The monthly base price is formatted in euro, so 12.5 shows "12,50 €".
                        view.addTariffRow(ContractSectionItem(resolveString(R.string.basic_tariff),
                                priceData.basePriceInEuro.formatEuro() + " " + resolveString(R.string.per_month)))
                        priceData.basePriceNote?.let { if (!it.isEmpty()) view.showNote(it) }

                        // A positive NT working price means two rates: the main price is labelled
                        // HT and an extra NT row follows. Otherwise one standard per-kWh row is
                        // added. A null NT price counts as 0.
                        val hasNivaTariff = priceData.workingPriceInEuroNt?: 0.0 > 0.0
                        addPriceRow(resolveString(if (hasNivaTariff) R.string.tarif_ht else R.string.tarif_kwhstandard), priceData.workingPriceInEuro, priceData.workingPriceNote)
                        if (hasNivaTariff) {
                            addPriceRow(resolveString(R.string.tarif_nt), priceData.workingPriceInEuroNt, priceData.workingPriceNtNote)
                        }
                    }
                }
            }

            // The tariff header is shown after its rows. It cannot be null here, because it starts
            // as a resolved string and is only appended to.
            view.showTariffSection(header!!, text)
        }
        run {

            // The tariff card gets this presenter as its link listener; a missing card is passed
            // on to the view as null.
            if (tariffDetailsCard != null) {
                val card = StateCardMediumViewModel(1, tariffDetailsCard.title, tariffDetailsCard.text, tariffDetailsCard.linkTitle, tariffDetailsCard.linkUrl)
                card.linkListener = this
                view.showTariffAction(card)
            } else {
                view.showTariffAction(null)
            }

        }
    }

    /**
     * Stops updates by disposing the stream. Clearing the field lets the next onStart begin
     * without a stale handle.
     */
    override fun onStop() {
        subscription?.dispose()
        subscription = null
    }

}

// Decimal format with German separators (',' for decimals, '.' for grouping)
private fun germanDecimalFormat(pattern: String): DecimalFormat {
    val symbols = DecimalFormatSymbols(Locale.GERMAN)
    symbols.decimalSeparator = ','
    symbols.groupingSeparator = '.'
    return DecimalFormat(pattern, symbols)
}

/**
 * Always prints two decimals and at least one integer digit, so 5.0 gives "5,00" and 0.456 gives
 * "0,46".
 */
private fun Double.formatCent(): String = germanDecimalFormat("#0.00").format(this)

/**
 * Uses the same two-decimal format with a quoted literal euro sign appended after a space.
 */
private fun Double.formatEuro(): String = germanDecimalFormat("#0.00' \u20ac'").format(this)
