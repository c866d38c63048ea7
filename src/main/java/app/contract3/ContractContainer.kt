/*
 * Turns raw contract data, given as nullable values and Optionals, into one read-only contract
 * view. That view has a non-null number and product name, date-only periods, a numeric payment
 * method code and an optional renewal interval. All conversion happens once, in the init block and
 * property initializers. The two delivery-period checks read the current time through a
 * TimeChecker over the system clock, so their results change over time while the stored data does
 * not. equals, hashCode and toString are written by hand over the same fields and leave out that
 * clock.
 */
package app.contract3

import app.meter.Meter
import app.prognosis3.EnergyType
import app.time.TimeChecker
import app.util.getZone
import billing.Tariff
import billing.usage.DatePeriod
import com.bravara.zuhauseplus.model.cost.PriceData
import com.bravara.zuhauseplus.model.cost.PriceDataScale
import com.bravara.zuhauseplus.model.meter.Counter
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Optional
import unit.Energy

class ContractContainer(
    contractNumber: String?,
    contractType: ContractType,
    predictionTypeOpt: Optional<EnergyType>,
    productDescription: String?,
    startDate: LocalDateTime,
    deliveryStartDate: LocalDateTime,
    deliveryEndDate: LocalDateTime,
    meterOpt: Optional<Meter>,
    counters: List<Counter>,
    deliveryAddressOpt: Optional<DeliveryAddress>,
    paymentMethodName: String?,
    bankingAccount: BankingAccount?,
    priceDataScales: List<PriceDataScale>,
    priceData: List<PriceData>,
    productName: String?,
    renewalDateOpt: Optional<LocalDate>,
    iRenewalInterval: Long?,
    renewalUnitOpt: Optional<RenewalUnit>,
    terminationDateOpt: Optional<LocalDate>,
    turnusEnd: LocalDateTime,
    energyValue: Double?,
    tariffs: List<Tariff>,
    turnusStart: LocalDateTime,
    gasCalorificValue: Double?,
    gasStateNumber: Double?,
    installmentSuspendedOpt: Optional<LocalDate>,
    deliveryState: Int,
    dscUrlOpt: Optional<String>
) : DatedContract() {
    /**
     * A null number becomes the empty string, so equals and hashCode can use it without null
     * checks.
     */
    override val contractNumber: String = contractNumber ?: ""
    override val contractType: ContractType = contractType

    val predictionType: EnergyType?
    val productDescription: String?
    override val productName: String
    /**
     * Only the date part of startDate is kept and its time of day is dropped.
     * DatedContract.startDateTime rebuilds midnight of that day.
     */
    override val startAt: LocalDate = startDate.toLocalDate()
    /**
     * Billing and delivery periods keep dates only, so containers whose timestamps differ only in
     * the time of day compare equal.
     */
    val billingPeriod: DatePeriod = DatePeriod(turnusStart.toLocalDate(), turnusEnd.toLocalDate())
    val deliveryState: Int
    val deliveryPeriod = DatePeriod(deliveryStartDate.toLocalDate(), deliveryEndDate.toLocalDate())
    val deliveryAddress: DeliveryAddress?

    val renewalInterval: ContractRenewalInterval?
    val renewalDate: LocalDate?
    val terminationDate: LocalDate?
    val meterValue: Meter?
    val counters: List<Counter>
    // 1 = direct debit ("Bankeinzug"), 2 = bank transfer
    val paymentMethod: Int
    val bankingAccount: BankingAccount?
    val priceData: List<PriceData>
    val priceDataScales: List<PriceDataScale>
    val tariffs: List<Tariff>
    val installmentSuspendedUntil: LocalDate?
    val previousPeriodConsumption: Energy?
    val gasStateNumber: Double?
    val gasCalorificValue: Double?
    val dscUrl: String?
    val clock = TimeChecker(Clock.system(getZone()))

    init {
        this.predictionType = predictionTypeOpt.orElse(null)
        this.productDescription = productDescription

        this.productName = productName ?: ""
        // A renewal interval exists only when both the unit and the amount are present. For
        // example, unit MONTHS with a null amount gives null. The Long amount is narrowed to Int,
        // and ContractRenewalInterval throws on a negative value, so this constructor can throw
        // too.
        if (renewalUnitOpt.orElse(null) != null && iRenewalInterval != null) {
            this.renewalInterval = ContractRenewalInterval(renewalUnitOpt.orElse(null), iRenewalInterval.toInt())
        } else
            this.renewalInterval = null
        this.renewalDate = renewalDateOpt.orElse(null)
        this.terminationDate = terminationDateOpt.orElse(null)
        this.meterValue = meterOpt.orElse(null)
        this.counters = counters


        // Only an exact match on the first literal yields 1. The second literal, any other string
        // and null all yield 2.
        this.paymentMethod = if (paymentMethodName == "Bankeinzug") {
            1
        } else if (paymentMethodName == "\u00dcberweisung") {
            2
        } else {
            2
        }
        this.bankingAccount = bankingAccount
        this.priceDataScales = priceDataScales
        this.priceData = priceData
        this.tariffs = tariffs
        this.installmentSuspendedUntil = installmentSuspendedOpt.orElse(null)
        // A present value is wrapped in Energy, while null stays null instead of becoming zero.
        this.previousPeriodConsumption = energyValue?.let { Energy(it) }
        this.gasStateNumber = gasStateNumber
        this.gasCalorificValue = gasCalorificValue
        this.deliveryState = deliveryState
        this.dscUrl = dscUrlOpt.orElse(null)
        this.deliveryAddress = deliveryAddressOpt.orElse(null)
    }

    /**
     * The range passed starts at midnight of the first delivery day and ends at the end of the
     * last delivery day.
     */
    fun isWithinDeliveryPeriod(): Boolean {
        // Both bounds come from the stored dates, so a one-day period whose start equals its end
        // still spans 00:00 to 23:59:59.999999999.
        return clock.isNowBetween(deliveryPeriod.start.atStartOfDay(), deliveryPeriod.endInclusive.atTime(LocalTime.MAX))
    }

    /**
     * The result is true only once the period has ended. The first part is false while
     * isNowBetween reports the current time inside the range, and the second part rejects times
     * before the first day's midnight. Example: for a period ending on day D, at D+1 00:00 both
     * parts hold, so the result is true; a day before the start it is false.
     */
    fun isDeliveryPeriodOver(): Boolean {
        return !clock.isNowBetween(deliveryPeriod.start.atStartOfDay(), deliveryPeriod.endInclusive.atTime(LocalTime.MAX)) &&
                LocalDateTime.now(clock.clock) >= deliveryPeriod.start.atStartOfDay()
    }

    /**
     * Compares every stored field except clock, in the same order that hashCode combines them. A
     * new field has to go into both methods and into toString to keep them consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContractContainer) return false
        return contractNumber == other.contractNumber &&
                contractType == other.contractType &&
                productName == other.productName &&
                startAt == other.startAt &&
                predictionType == other.predictionType &&
                productDescription == other.productDescription &&
                billingPeriod == other.billingPeriod &&
                deliveryState == other.deliveryState &&
                deliveryPeriod == other.deliveryPeriod &&
                deliveryAddress == other.deliveryAddress &&
                renewalInterval == other.renewalInterval &&
                renewalDate == other.renewalDate &&
                terminationDate == other.terminationDate &&
                meterValue == other.meterValue &&
                counters == other.counters &&
                paymentMethod == other.paymentMethod &&
                bankingAccount == other.bankingAccount &&
                priceData == other.priceData &&
                priceDataScales == other.priceDataScales &&
                tariffs == other.tariffs &&
                installmentSuspendedUntil == other.installmentSuspendedUntil &&
                previousPeriodConsumption == other.previousPeriodConsumption &&
                gasStateNumber == other.gasStateNumber &&
                gasCalorificValue == other.gasCalorificValue &&
                dscUrl == other.dscUrl
    }

    /**
     * Uses a 31-multiplier fold in which a nullable field adds 0 when null. The Int fields
     * deliveryState and paymentMethod are added directly, e.g. 31 * result + 2 for payment code 2.
     */
    override fun hashCode(): Int {
        var result = contractNumber.hashCode()
        result = 31 * result + contractType.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + startAt.hashCode()
        result = 31 * result + (predictionType?.hashCode() ?: 0)
        result = 31 * result + (productDescription?.hashCode() ?: 0)
        result = 31 * result + billingPeriod.hashCode()
        result = 31 * result + deliveryState
        result = 31 * result + deliveryPeriod.hashCode()
        result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
        result = 31 * result + (renewalInterval?.hashCode() ?: 0)
        result = 31 * result + (renewalDate?.hashCode() ?: 0)
        result = 31 * result + (terminationDate?.hashCode() ?: 0)
        result = 31 * result + (meterValue?.hashCode() ?: 0)
        result = 31 * result + counters.hashCode()
        result = 31 * result + paymentMethod
        result = 31 * result + (bankingAccount?.hashCode() ?: 0)
        result = 31 * result + priceData.hashCode()
        result = 31 * result + priceDataScales.hashCode()
        result = 31 * result + tariffs.hashCode()
        result = 31 * result + (installmentSuspendedUntil?.hashCode() ?: 0)
        result = 31 * result + (previousPeriodConsumption?.hashCode() ?: 0)
        result = 31 * result + (gasStateNumber?.hashCode() ?: 0)
        result = 31 * result + (gasCalorificValue?.hashCode() ?: 0)
        result = 31 * result + (dscUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the same fields as equals, but deliveryAddress appears under the label
     * deliveryAddressValue, and the clock is not printed.
     */
    override fun toString(): String {
        return "ContractContainer(contractNumber=" + contractNumber + ", contractType=" + contractType +
                ", productName=" + productName + ", startAt=" + startAt + ", predictionType=" + predictionType +
                ", productDescription=" + productDescription + ", billingPeriod=" + billingPeriod +
                ", deliveryState=" + deliveryState + ", deliveryPeriod=" + deliveryPeriod +
                ", deliveryAddressValue=" + deliveryAddress + ", renewalInterval=" + renewalInterval +
                ", renewalDate=" + renewalDate + ", terminationDate=" + terminationDate +
                ", meterValue=" + meterValue + ", counters=" + counters + ", paymentMethod=" + paymentMethod +
                ", bankingAccount=" + bankingAccount + ", priceData=" + priceData +
                ", priceDataScales=" + priceDataScales + ", tariffs=" + tariffs +
                ", installmentSuspendedUntil=" + installmentSuspendedUntil +
                ", previousPeriodConsumption=" + previousPeriodConsumption + ", gasStateNumber=" + gasStateNumber +
                ", gasCalorificValue=" + gasCalorificValue + ", dscUrl=" + dscUrl + ")"
    }
}
