/*
 * Carries the figures for checking an installment under a contract: the allowed minimum and
 * maximum, the current amount and an optional recommended one, together with billing-cycle dates,
 * optional cost and booking totals, and flags.
 */
package com.bravara.zuhauseplus.model.installmentcheck

import androidx.annotation.Keep
import app.contract3.ContractType
import app.prognosis3.ForecastCertainty
import java.io.Serializable
import java.time.LocalDate

/**
 * Only the nullable fields default to null, so callers must pass the eight non-null ones; Java
 * serialization also needs every field type to be serializable.
 */
@Keep
data class InstallmentCheckData(
    val contractType: ContractType,
    val minInstallment: Int,
    val maxInstallment: Int,
    val currentInstallment: Int,
    val recommendedInstallment: Int? = null,
    val totalCostInEuro: Int? = null,
    val openInstallmentsCount: Int? = null,
    val sumOfBookedInstallmentsInTurnus: Double? = null,
    val nextInstallmentDueDate: LocalDate? = null,
    val isMeterReadingsUpdateAdvisable: Boolean,
    val isInstallmentConsultationPossible: Boolean? = null,
    val isCustomerIsBadPayer: Boolean,
    val highShortfallThresholdEuro: Double? = null,
    val certainty: ForecastCertainty? = null,
    val billingCycleStart: LocalDate,
    val billingCycleEnd: LocalDate
) : Serializable
