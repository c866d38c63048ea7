/*
 * Carries the result of an installment check as an Android Parcelable value so it can be passed
 * between components. Factory.fromDomain copies a domain InstallmentCheckData field by field into
 * this class. writeToParcel and CREATOR.createFromParcel have to write and read the fields in
 * exactly the same order. Nullable numbers and booleans are written as a 0/1 presence flag,
 * followed by the value only when one is present. Enums are written by their name, and dates are
 * written through Java serialization.
 */
package app.installment

import android.os.Parcel
import android.os.Parcelable
import app.contract3.ContractType
import app.prognosis3.ForecastCertainty
import com.bravara.zuhauseplus.model.installmentcheck.InstallmentCheckData
import java.time.LocalDate

data class InstallmentCheckDataDto(
    val contractType: ContractType,
    val minInstallment: Int,
    val maxInstallment: Int,
    val currentInstallment: Int,
    val recommendedInstallment: Int?,
    val totalCostInEuro: Int?,
    val openInstallmentsCount: Int?,
    val sumOfBookedInstallmentsInTurnus: Double?,
    val nextInstallmentDueDate: LocalDate?,
    val isMeterReadingsUpdateAdvisable: Boolean,
    val isInstallmentConsultationPossible: Boolean?,
    val isCustomerBadPayer: Boolean,
    val highShortfallThresholdEuro: Double?,
    val certainty: ForecastCertainty,
    val billingCycleStart: LocalDate,
    val billingCycleEnd: LocalDate,
) : Parcelable {

    /**
     * Without a forecast there is no estimate of the billing year's cost.
     */
    val estimationUnavailable: Boolean
        get() = totalCostInEuro == null

    /**
     * Returns the same value as nextInstallmentDueDate, so it is null whenever no due date is
     * known.
     */
    val nextInstallmentDate: LocalDate?
        get() = nextInstallmentDueDate

    object Factory {
        /**
         * The domain property isCustomerIsBadPayer maps to isCustomerBadPayer. A null certainty
         * becomes CERTAIN, so the non-null field always receives a value.
         */
        fun fromDomain(domain: InstallmentCheckData): InstallmentCheckDataDto {
            return InstallmentCheckDataDto(
                contractType = domain.contractType,
                minInstallment = domain.minInstallment,
                maxInstallment = domain.maxInstallment,
                currentInstallment = domain.currentInstallment,
                recommendedInstallment = domain.recommendedInstallment,
                totalCostInEuro = domain.totalCostInEuro,
                openInstallmentsCount = domain.openInstallmentsCount,
                sumOfBookedInstallmentsInTurnus = domain.sumOfBookedInstallmentsInTurnus,
                nextInstallmentDueDate = domain.nextInstallmentDueDate,
                isMeterReadingsUpdateAdvisable = domain.isMeterReadingsUpdateAdvisable,
                isInstallmentConsultationPossible = domain.isInstallmentConsultationPossible,
                isCustomerBadPayer = domain.isCustomerIsBadPayer,
                highShortfallThresholdEuro = domain.highShortfallThresholdEuro,
                certainty = domain.certainty ?: ForecastCertainty.CERTAIN,
                billingCycleStart = domain.billingCycleStart,
                billingCycleEnd = domain.billingCycleEnd
            )
        }
    }

    /**
     * The order of writes here is the wire format. Any field that is added, removed or reordered
     * must change the same way in createFromParcel, or every later read shifts and returns wrong
     * values or fails.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with (out) {
        writeString(contractType.name)
        writeInt(minInstallment)
        writeInt(maxInstallment)
        writeInt(currentInstallment)

        // Presence flag example: recommendedInstallment = 45 writes 1 and then 45, while null
        // writes only 0. The reader must therefore read a value only after a flag of 1.
        if (recommendedInstallment == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(recommendedInstallment)
        }

        if (totalCostInEuro == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(totalCostInEuro)
        }

        if (openInstallmentsCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(openInstallmentsCount)
        }

        if (sumOfBookedInstallmentsInTurnus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(sumOfBookedInstallmentsInTurnus)
        }

        // This nullable date is written directly through writeSerializable with no presence flag,
        // and the read side casts it back to LocalDate?.
        writeSerializable(nextInstallmentDueDate)
        writeInt(if (isMeterReadingsUpdateAdvisable) 1 else 0)

        // A nullable Boolean takes up to two ints: null writes 0, true writes 1 and then 1, and
        // false writes 1 and then 0.
        if (isInstallmentConsultationPossible == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isInstallmentConsultationPossible) 1 else 0)
        }

        writeInt(if (isCustomerBadPayer) 1 else 0)

        if (highShortfallThresholdEuro == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(highShortfallThresholdEuro)
        }
        // The enum is written by name, and the matching ForecastCertainty.valueOf on read throws
        // IllegalArgumentException if no constant has that name.
        writeString(certainty.name)
        writeSerializable(billingCycleStart)
        writeSerializable(billingCycleEnd)
    }

    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstallmentCheckDataDto> {
            // Named arguments are evaluated in textual order, so the parcel is consumed in write
            // order. Each "if (readInt() == 0) null else readX()" reads the flag and then reads
            // the value only when the flag is nonzero.
            override fun createFromParcel(parcel: Parcel): InstallmentCheckDataDto = with(parcel) {
                InstallmentCheckDataDto(
                    contractType = ContractType.valueOf(readString()!!),
                    minInstallment = readInt(),
                    maxInstallment = readInt(),
                    currentInstallment = readInt(),
                    recommendedInstallment = if (readInt() == 0) null else readInt(),
                    totalCostInEuro = if (readInt() == 0) null else readInt(),
                    openInstallmentsCount = if (readInt() == 0) null else readInt(),
                    sumOfBookedInstallmentsInTurnus = if (readInt() == 0) null else readDouble(),
                    nextInstallmentDueDate = readSerializable() as LocalDate?,
                    isMeterReadingsUpdateAdvisable = readInt() != 0,
                    isInstallmentConsultationPossible = if (readInt() == 0) null else readInt() != 0,
                    isCustomerBadPayer = readInt() != 0,
                    highShortfallThresholdEuro = if (readInt() == 0) null else readDouble(),
                    certainty = ForecastCertainty.valueOf(readString()!!),
                    billingCycleStart = readSerializable() as LocalDate,
                    billingCycleEnd = readSerializable() as LocalDate
                )
            }

            override fun newArray(size: Int): Array<InstallmentCheckDataDto?> =
                arrayOfNulls(size)
        }
    }
}
