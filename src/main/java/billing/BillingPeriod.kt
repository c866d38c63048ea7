/*
 * Represents one billing period as an inclusive range of dates that can be iterated, with optional
 * invoice, amount and consumption values attached. The secondary constructor converts raw inputs:
 * date-times are cut to their dates, Optionals become nullable values, euro doubles become Money
 * and integer consumptions become Energy, while each null input stays null. Being Serializable
 * lets it be stored inside BillingData.
 */
package billing

import json.LocalDateRangeIterator
import unit.Energy
import unit.Money
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Optional

/**
 * Implementing ClosedRange makes `date in period` true only when start <= date <= endInclusive,
 * with both ends included; nothing here checks that start is not after endInclusive.
 */
data class BillingPeriod(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    val contractNumber: String?,
    val invoiceNumber: String?,
    val invoiceDateRaw: LocalDate?,
    val dueDateRaw: LocalDate?,
    val totalAmountParsed: Money?,
    val invoiceAmountParsed: Money?,
    val sumDiscount: Money?,
    val documentNumber: String?,
    val totalConsumptionParsed: Energy?,
    val previousPeriodTotalConsumptionParsed: Energy?,
    val documentId: String?,
    val averageGasStateNumber: Double?,
    val averageGasCalorificValue: Double?,

    val storageRepositoryId: String?,
) : ClosedRange<LocalDate>,
    Iterable<LocalDate>,
    Serializable {

    /** Builds a period from the raw values, converting amounts and consumptions to their units. */
    constructor(
        dateFrom: LocalDateTime,
        dateTo: LocalDateTime,
        contractNumber: String?,
        invoiceNumber: String?,
        invoiceDateRaw: Optional<LocalDate>,
        dueDateRaw: Optional<LocalDate>,
        totalAmountParsed: Double?,
        invoiceAmountParsed: Double?,
        sumDiscount: Double?,
        documentNumber: String?,
        totalConsumptionParsed: Int?,
        previousPeriodTotalConsumptionParsed: Int?,
        documentId: String?,
        averageGasStateNumber: Double?,
        averageGasCalorificValue: Double?,
        storageRepositoryId: String?,
    ) : this(
        dateFrom.toLocalDate(),
        dateTo.toLocalDate(),
        contractNumber,
        invoiceNumber,
        invoiceDateRaw.orElse(null),
        dueDateRaw.orElse(null),
        totalAmountParsed?.let { Money.fromEuros(it) },
        invoiceAmountParsed?.let { Money.fromEuros(it) },
        sumDiscount?.let { Money.fromEuros(it) },
        documentNumber,
        totalConsumptionParsed?.let { Energy(it) },
        previousPeriodTotalConsumptionParsed?.let { Energy(it) },
        documentId,
        averageGasStateNumber,
        averageGasCalorificValue,
        storageRepositoryId,
    )

    /**
     * Passes both bounds to LocalDateRangeIterator, so which dates a loop visits is decided by
     * that iterator.
     */
    override fun iterator(): Iterator<LocalDate> = LocalDateRangeIterator(start, endInclusive)
}
