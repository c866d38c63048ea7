/*
 * Converts a contract container received from the app API into the domain ContractContainer in a
 * single pass inside invoke. The object holds no state: price data, prediction contract type and
 * counter type go to the other mappers, and date parsing goes to QuatatoUtils. Required date-times
 * and the delivery state are read unconditionally, and each is passed through ensureNotNull or an
 * explicit null check. Optional parts fall back to empty Optionals, null or empty lists. Meter
 * information is built twice, as one Meter and as a Counter list, and each uses a different source
 * priority.
 */
package app.mapping2

import app.contract3.BankingAccount
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.contract3.DeliveryAddress
import app.contract3.RenewalUnit
import app.meter.Meter
import app.meter.TariffType
import app.prognosis3.EnergyType
import app.util.QuatatoUtils
import billing.Tariff
import billing.TariffPriceComponent
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteContractContainer
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteContractDurationUnit
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteDeliveryState
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteMeterCounter
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemotePriceDataScale
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteTariff
import com.bravara.zuhauseplus.model.cost.PriceDataScale
import com.bravara.zuhauseplus.model.meter.Counter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Optional

/**
 * Implementing Function1 lets the object itself be passed wherever a
 * RemoteContractContainer-to-ContractContainer function is expected, for example as a map
 * argument.
 */
object RemoteContractMapper : Function1<RemoteContractContainer, ContractContainer> {
    override fun invoke(container: RemoteContractContainer): ContractContainer {
        val contractNumber = container.contractNumber
        val optionalContractType = PredictionContractTypeMapper.toOptionalContractType(container.predictionContractType)
        // An absent prediction type yields UNKNOWN. The three heat variants all collapse into
        // HEAT_ELECTRICITY. Because the when is an expression without else, adding a constant to
        // EnergyType requires a new branch here.
        val contractType = if (!optionalContractType.isPresent) {
            ContractType.UNKNOWN
        } else when (optionalContractType.get()) {
            EnergyType.ELECTRICITY -> {
                ContractType.ELECTRICITY
            }
            EnergyType.GAS -> {
                ContractType.GAS
            }
            EnergyType.HEAT_ELECTRICITY, EnergyType.HEAT_ELECTRICITY_DUO, EnergyType.HEAT_ELECTRICITY_MIX -> {
                ContractType.HEAT_ELECTRICITY
            }
        }
        // The uncollapsed Optional is kept as well, so a HEAT_ELECTRICITY_DUO contract still
        // reaches the container as DUO next to the collapsed HEAT_ELECTRICITY type.
        val optionalPredictionContractType = PredictionContractTypeMapper.toOptionalContractType(container.predictionContractType)
        val productDescription = container.productDescription
        // Only the calendar day is kept. A start at 14:30 becomes 00:00 of the same day, so later
        // comparisons between these three values never depend on time of day.
        val startDate = QuatatoUtils.parseLocalDateTime(QuatatoUtils.ensureNotNull(container.startDate)).toLocalDate().atTime(LocalTime.MIN)
        val deliveryStartDate = QuatatoUtils.parseLocalDateTime(QuatatoUtils.ensureNotNull(container.deliveryStartDate)).toLocalDate().atTime(LocalTime.MIN)
        val deliveryEndDate = QuatatoUtils.parseLocalDateTime(QuatatoUtils.ensureNotNull(container.deliveryEndDate)).toLocalDate().atTime(LocalTime.MIN)
        val meter = container.meter
        val meterFlex = container.meterFlex
        val reCreatedMeter: Optional<Meter>
        // A legacy meter object, when present, is copied as is. Otherwise the flex list is folded
        // into one Meter. An empty flex list gives an empty Optional rather than a meter with all
        // fields null.
        reCreatedMeter = if (meter == null) {
            if (meterFlex == null || meterFlex.isEmpty()) Optional.empty() else {
                // The meter starts with every field null and is filled by mutation. A field with
                // no matching counter stays null, so a meter whose counters are all HT leaves
                // every NT field null.
                val meterBuilder = Meter(null, null, null, null, null, null, null)
                // Each flex entry and counter overwrites the same fields, so the last meter
                // number, the last HT counter and the last NT counter win.
                for (meterFlexContainer in meterFlex) {
                    meterBuilder.meterNumber = meterFlexContainer.meterNumber
                    for (counter in QuatatoUtils.ensureNotNull(meterFlexContainer.counters)) {
                        // Example classification: "1-0:1.8.1" contains "1.8.1" and lands in the HT
                        // fields. "1-0:1.8.2" matches none of the three tests and lands in the NT
                        // fields.
                        val obisCode = QuatatoUtils.ensureNotNull(counter.obisCode)
                        // These OBIS codes fill the HT values, all others the NT values
                        if (obisCode.startsWith("7-") || obisCode.contains("1.8.0") || obisCode.contains("1.8.1")) {
                            meterBuilder.obisHt = counter.obisCode
                            meterBuilder.digitCountHt = counter.integerDigits
                            meterBuilder.decimalCountHt = counter.fractionDigits
                        } else {
                            meterBuilder.obisNt = counter.obisCode
                            meterBuilder.digitCountNt = counter.integerDigits
                            meterBuilder.decimalCountNt = counter.fractionDigits
                        }
                    }
                }
                Optional.of(meterBuilder)
            }
        } else {
            Optional.of(Meter(meter.meterNumber, meter.obisHt, meter.obisNt, meter.digitCountHt, meter.decimalCountHt, meter.digitCountNt, meter.decimalCountNt))
        }
        // Unlike reCreatedMeter, the counter list prefers the flex data over the legacy meter. It
        // also reads only the first flex entry, and it takes each counter type from
        // CounterTypeMapper instead of the OBIS text test.
        val meterList: MutableList<Counter> = ArrayList()
        if (container.meterFlex != null && !container.meterFlex.isEmpty()) {
            val c = container.meterFlex[0]
            meterList.addAll(QuatatoUtils.ensureNotNull(c.counters).map { counter: RemoteMeterCounter ->
                Counter(QuatatoUtils.ensureNotNull(c.meterNumber),
                        QuatatoUtils.ensureNotNull(counter.obisCode),
                        QuatatoUtils.ensureNotNull(counter.integerDigits).toInt(),
                        QuatatoUtils.ensureNotNull(counter.fractionDigits).toInt(),
                        CounterTypeMapper.toCounterType(counter.counterComponentType))
            })
        } else if (container.meter != null && container.meter.meterNumber != null) {
            // The legacy fallback runs only when a meter number exists. Each counter is added only
            // when its OBIS code is present. A missing digit or decimal count becomes 0 instead of
            // failing.
            val counterHt: Counter?
            val counterNt: Counter?
            if (container.meter.obisHt != null && container.meter.obisHt != null) {
                counterHt = Counter(QuatatoUtils.ensureNotNull(container.meter.meterNumber),
                        container.meter.obisHt,
                        container.meter.digitCountHt?.toInt() ?: 0,
                        container.meter.decimalCountHt?.toInt() ?: 0,
                        TariffType.TYPE_HT)
                meterList.add(counterHt)
            }
            if (container.meter.obisNt != null && container.meter.obisNt != null) {
                counterNt = Counter(QuatatoUtils.ensureNotNull(container.meter.meterNumber),
                        container.meter.obisNt,
                        container.meter.digitCountNt?.toInt() ?: 0,
                        container.meter.decimalCountNt?.toInt() ?: 0,
                        TariffType.TYPE_NT)
                meterList.add(counterNt)
            }
        }
        // A missing address gives an empty Optional. A present address with missing parts keeps
        // the address and turns each missing part into an empty string.
        val deliveryAddress = if (container.deliveryAddress == null) Optional.empty() else Optional.of(DeliveryAddress(container.deliveryAddress.countryCode ?: "",
                container.deliveryAddress.zipCode ?: "",
                container.deliveryAddress.city ?: "",
                container.deliveryAddress.district ?: "",
                container.deliveryAddress.street ?: "",
                container.deliveryAddress.houseNumber ?: ""))
        val paymentType = container.paymentType
        // The bank account stays nullable instead of being wrapped in an Optional like the
        // address. Its fields are passed through without defaults.
        val bankingAccount = if (container.bankingAccount == null) null else BankingAccount(container.bankingAccount.accountNumber,
                container.bankingAccount.bankCode,
                container.bankingAccount.iban,
                container.bankingAccount.bic,
                container.bankingAccount.nameOfBank,
                container.bankingAccount.accountHolder)
        // A null scale list maps to an empty list. Each scale keeps its from and up-to bounds
        // unchanged and converts only its nested price data.
        val priceDataScales = if (container.priceDataScale == null) emptyList<PriceDataScale>() else container.priceDataScale.map { priceDataScale: RemotePriceDataScale ->
            PriceDataScale(
                    priceDataScale.scalePriceFrom,
                    priceDataScale.scalePriceUpTo,
                    PriceDataMapper.toPriceData(priceDataScale.priceData))
        }
        val priceData = PriceDataMapper.toPriceData(container.priceData)
        val displayName = container.displayName
        var renewalDate = QuatatoUtils.parseOptionalDate(container.renewalDate)
        // The duration value is passed on whatever its unit is. A value of 2 with unit WEEKS means
        // two weeks, not two months.
        val extendByMonths = container.contractDurationValue
        val renewalUnit = container.contractDurationUnitEnum
        // A null unit gives an empty Optional. Each remote unit maps one to one onto the
        // RenewalUnit of the same name.
        val contractRenewalUnit = if (renewalUnit == null) Optional.empty() else when (renewalUnit) {
            RemoteContractDurationUnit.DAYS -> Optional.of(RenewalUnit.DAYS)
            RemoteContractDurationUnit.WEEKS -> Optional.of(RenewalUnit.WEEKS)
            RemoteContractDurationUnit.MONTHS -> Optional.of(RenewalUnit.MONTHS)
            RemoteContractDurationUnit.YEARS -> Optional.of(RenewalUnit.YEARS)
        }
        val terminationDate = QuatatoUtils.parseOptionalDate(container.terminationDate)
        // The turnus end is required and is cut to the start of its day, like the contract dates
        // above.
        var turnusEnd: LocalDateTime = QuatatoUtils.parseLocalDateTime(QuatatoUtils.ensureNotNull(container.turnusEnd))
        turnusEnd = turnusEnd.toLocalDate().atTime(LocalTime.MIN)
        val pastYearConsumption = container.pastYearConsumption
        // A missing tariff list becomes empty. Tariff and price component validity dates are
        // parsed only when present and are otherwise passed as null. A missing component list
        // becomes an empty list.
        val tariffs = if (container.tariffs == null) emptyList<Tariff>() else container.tariffs.map { tariff: RemoteTariff ->
            val priceComponents = if (tariff.priceComponents != null) tariff.priceComponents.map { priceComponent ->
                TariffPriceComponent(
                        priceComponent.label,
                        priceComponent.grossNetIndicator,
                        priceComponent.valueUnit,
                        priceComponent.value,
                        if (priceComponent.validFrom != null) QuatatoUtils.parseLocalDate(priceComponent.validFrom) else null,
                        if (priceComponent.validTo != null) QuatatoUtils.parseLocalDate(priceComponent.validTo) else null,
                        priceComponent.graduatedPriceFrom,
                        priceComponent.graduatedPriceTo,
                        priceComponent.vatRate)
            } else emptyList<TariffPriceComponent>()
            Tariff(tariff.productCode,
                    tariff.name,
                    if (tariff.validFrom != null) QuatatoUtils.parseLocalDate(tariff.validFrom) else null,
                    if (tariff.validTo != null) QuatatoUtils.parseLocalDate(tariff.validTo) else null,
                    tariff.isPriceAdjustment,
                    tariff.isEco,
                    tariff.priceGuarantee,
                    priceComponents)
        }
        // The turnus start is handled the same way as the turnus end: required and truncated to
        // midnight.
        var turnusStart: LocalDateTime = QuatatoUtils.parseLocalDateTime(QuatatoUtils.ensureNotNull(container.turnusStart))
        turnusStart = turnusStart.toLocalDate().atTime(LocalTime.MIN)
        val gasCalorificValue = container.gasCalorificValue
        val gasStateNumber = container.gasStateNumber
        // Stays empty unless the remote suspension end date is present. That date is parsed to a
        // LocalDate and carries no time part.
        var installmentSuspendedUntil: Optional<LocalDate> = Optional.empty<LocalDate>()
        if (container.installmentSuspensionEndDate != null) {
            installmentSuspendedUntil = Optional.of(QuatatoUtils.parseLocalDate(container.installmentSuspensionEndDate))
        }
        // A contract without a delivery state fails the whole mapping with
        // IllegalArgumentException instead of receiving a default.
        val deliveryState = container.deliveryState ?: throw IllegalArgumentException("Unexpected DeliveryState")
        // States become fixed numbers from 1 to 6 in the listed order, so TERMINATED is stored as
        // 3. Renumbering a branch changes the stored value for every contract in that state.
        val deliveryStateInt = when (deliveryState) {
            RemoteDeliveryState.UP_COMING_ACTIVE -> 1
            RemoteDeliveryState.ACTIVE -> 2
            RemoteDeliveryState.TERMINATED -> 3
            RemoteDeliveryState.FINISHED -> 4
            RemoteDeliveryState.CANCELLED -> 5
            RemoteDeliveryState.CONFIRMATION_MISSING -> 6
        }
        // A null link becomes an empty Optional.
        val dscLinkout = Optional.ofNullable<String?>(container.dscLinkout)
        // Arguments are positional. Several neighbouring ones share a type (the three
        // LocalDateTime dates, and later turnusEnd and turnusStart), so swapping them would still
        // compile but would put the values in the wrong fields.
        return ContractContainer(contractNumber,
                contractType,
                optionalPredictionContractType,
                productDescription,
                startDate,
                deliveryStartDate,
                deliveryEndDate,
                reCreatedMeter,
                meterList,
                deliveryAddress,
                paymentType,
                bankingAccount,
                priceDataScales,
                priceData,
                displayName,
                renewalDate,
                extendByMonths,
                contractRenewalUnit,
                terminationDate,
                turnusEnd,
                pastYearConsumption,
                tariffs,
                turnusStart,
                gasCalorificValue,
                gasStateNumber,
                installmentSuspendedUntil,
                deliveryStateInt,
                dscLinkout)
    }
}
