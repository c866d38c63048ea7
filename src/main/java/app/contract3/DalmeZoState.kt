/*
 * Holds one contract's monitor state for display: status texts, notification, button, plus-product
 * details, and meter and previous-provider identifiers. The constructor turns raw input into the
 * properties. A null contract number or product name becomes an empty string, the start time is
 * cut to its date, a hidden identifier becomes null and a visible missing one an empty string, and
 * the installment becomes Money. Equality, hash and string form all work on these derived
 * properties, so instances built from different raw input can still be equal.
 */
package app.contract3

import unit.Money
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime

class DalmeZoState(
    val processState: String?,
    contractNumber: String?,
    contractType: ContractType,
    val status: MonitorStatus?,
    val statusTitle: String?,
    val statusText: String?,
    val statusDescription: String?,
    val notificationTitle: String?,
    val notificationBody: String?,
    startAt: LocalDateTime,
    _installmentAmount: Double?,
    val buttonUrl: String?,
    val buttonText: String?,
    val plusProductTitle: String?,
    val plusProductDescription: String?,
    val orderId: String?,
    isMeterNumberHidden: Boolean,
    val isMissingPreviousProvider: Boolean,
    isPreviousProviderCustomerIdHidden: Boolean,
    productName: String?,
    val screenTitle: String?,
    _meterNumber: String?,
    val previousProviderName: String?,
    val previousProviderId: String?,
    _previousProviderCustomerId: String?,
    _maLoId: String?,
    isMaLoIdHidden: Boolean,
) : DatedContract(), Serializable {

    /**
     * A null contract number becomes an empty string, so this override is never null; productName
     * below follows the same rule.
     */
    override val contractNumber: String = contractNumber ?: ""
    override val contractType: ContractType = contractType
    override val productName: String = productName ?: ""
    /**
     * Only the date is kept, so two states starting at different times on the same day compare
     * equal.
     */
    override val startAt: LocalDate = startAt.toLocalDate()

    /**
     * The hidden flag wins over the value: hidden gives null even when a number was passed, and
     * visible with a null number gives an empty string. Null here therefore always means hidden.
     */
    val meterNumber: String? = if (isMeterNumberHidden) null else _meterNumber ?: ""

    /**
     * Same rule as meterNumber: hidden with an id of "X1" yields null, and visible with a null id
     * yields an empty string.
     */
    val maLoId: String? = if (isMaLoIdHidden) null else _maLoId ?: ""

    val previousProviderCustomerId: String? =
        if (isPreviousProviderCustomerIdHidden) null else _previousProviderCustomerId ?: ""

    /**
     * A null amount stays null; any other value is read as euros by Money.MoneyFactory.fromEuros.
     */
    val installmentAmount: Money? = _installmentAmount?.let { Money.MoneyFactory.fromEuros(it) }

    /**
     * Compares the derived properties, not the raw constructor arguments or the hidden flags, so a
     * hidden identifier is compared as null. Any field added here must also be added to hashCode
     * so that equal objects still hash equally.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is DalmeZoState
                && contractNumber == other.contractNumber
                && contractType == other.contractType
                && productName == other.productName
                && startAt == other.startAt
                && screenTitle == other.screenTitle
                && processState == other.processState
                && status == other.status
                && statusTitle == other.statusTitle
                && statusText == other.statusText
                && statusDescription == other.statusDescription
                && notificationTitle == other.notificationTitle
                && notificationBody == other.notificationBody
                && buttonUrl == other.buttonUrl
                && buttonText == other.buttonText
                && plusProductTitle == other.plusProductTitle
                && plusProductDescription == other.plusProductDescription
                && orderId == other.orderId
                && meterNumber == other.meterNumber
                && isMissingPreviousProvider == other.isMissingPreviousProvider
                && previousProviderId == other.previousProviderId
                && previousProviderName == other.previousProviderName
                && previousProviderCustomerId == other.previousProviderCustomerId
                && maLoId == other.maLoId
                && installmentAmount == other.installmentAmount

    /**
     * Mixes the same fields in the same order as equals, using the 31 multiplier. A null field
     * adds 0, and Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = contractNumber.hashCode()
        result = 31 * result + contractType.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + startAt.hashCode()
        result = 31 * result + (screenTitle?.hashCode() ?: 0)
        result = 31 * result + (processState?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusTitle?.hashCode() ?: 0)
        result = 31 * result + (statusText?.hashCode() ?: 0)
        result = 31 * result + (statusDescription?.hashCode() ?: 0)
        result = 31 * result + (notificationTitle?.hashCode() ?: 0)
        result = 31 * result + (notificationBody?.hashCode() ?: 0)
        result = 31 * result + (buttonUrl?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (plusProductTitle?.hashCode() ?: 0)
        result = 31 * result + (plusProductDescription?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (meterNumber?.hashCode() ?: 0)
        // The boolean adds 1 or 0 rather than its own hash.
        result = 31 * result + (if (isMissingPreviousProvider) 1 else 0)
        result = 31 * result + (previousProviderId?.hashCode() ?: 0)
        result = 31 * result + (previousProviderName?.hashCode() ?: 0)
        result = 31 * result + (previousProviderCustomerId?.hashCode() ?: 0)
        result = 31 * result + (maLoId?.hashCode() ?: 0)
        result = 31 * result + (installmentAmount?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same fields as equals with their derived values, so a hidden identifier prints as
     * null.
     */
    override fun toString(): String {
        return "DalmeZoState(" +
                "contractNumber=$contractNumber, " +
                "contractType=$contractType, " +
                "productName=$productName, " +
                "startAt=$startAt, " +
                "screenTitle=$screenTitle, " +
                "processState=$processState, " +
                "status=$status, " +
                "statusTitle=$statusTitle, " +
                "statusText=$statusText, " +
                "statusDescription=$statusDescription, " +
                "notificationTitle=$notificationTitle, " +
                "notificationBody=$notificationBody, " +
                "buttonUrl=$buttonUrl, " +
                "buttonText=$buttonText, " +
                "plusProductTitle=$plusProductTitle, " +
                "plusProductDescription=$plusProductDescription, " +
                "orderId=$orderId, " +
                "meterNumber=$meterNumber, " +
                "isMissingPreviousProvider=$isMissingPreviousProvider, " +
                "previousProviderId=$previousProviderId, " +
                "previousProviderName=$previousProviderName, " +
                "previousProviderCustomerId=$previousProviderCustomerId, " +
                "maLoId=$maLoId, " +
                "installmentAmount=$installmentAmount)"
    }
}
