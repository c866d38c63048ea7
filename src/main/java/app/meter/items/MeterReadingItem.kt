/*
 * Describes one meter reading row in the meter list: its identity, date, source, per-meter
 * records, consumption and cost figures, permission flags and offline sync status. The sync status
 * drives both isSynced and hasProblem, and counterRecords flattens the nested records of every
 * MeterRecord into one list. equals, hashCode and toString cover all eighteen constructor
 * properties, and toString renders the integer source through EnumText instead of the raw number.
 */
package app.meter.items

import com.bravara.zuhauseplus.model.meter.MellaFen
import com.bravara.zuhauseplus.model.meter.MeterRecord
import app.contract3.ContractType
import enumtext.EnumText
import java.time.LocalDate
import app.meter.OfflineMeterReadingState
import unboxing.UnboxedEnumHash

class MeterReadingItem(
    var contractType: ContractType? = null,
    val id: String,
    val date: LocalDate,
    // 0 stands for no source
    val source: Int = 0,
    val typeDescription: String? = null,
    val meterRecords: List<MeterRecord>? = null,
    val absoluteIncreaseInKwh: Double? = null,
    val averageConsumptionInKwh: Double? = null,
    val absoluteCostIncrease: Double? = null,
    val averageCost: Double? = null,
    val isPlausible: Boolean? = null,
    val isEditable: Boolean,
    val isDeletable: Boolean,
    val isForecastProblematic: Boolean? = null,
    val isRelevantForTorbeVel022: Boolean,
    val isForcedSaved: Boolean? = null,
    val syncError: String? = null,
    val offlineState: OfflineMeterReadingState? = null
) : MeterListItem() {

    /**
     * Built anew on each read by appending every MeterRecord's counterRecords in list order, so
     * two records holding 2 and 3 counters give a list of 5. A null meterRecords yields an empty
     * list rather than null.
     */
    val counterRecords: List<MellaFen>
        get() {
            val meterRecords = this.meterRecords ?: return emptyList()
            val records = mutableListOf<MellaFen>()

            meterRecords.forEach {
                records.addAll(it.counterRecords)
            }

            return records
        }

    /**
     * A synced item is problematic only when isPlausible is exactly false, so a null plausibility
     * is not a problem. An unsynced item is problematic only when its offline state is ERROR. For
     * example, offlineState null with isPlausible false returns true, while an unsynced item in
     * any non-ERROR state returns false whatever isPlausible says.
     */
    fun hasProblem(): Boolean =
        (isSynced() && isPlausible == false) || (!isSynced() && offlineState == OfflineMeterReadingState.ERROR)

    /**
     * A null offlineState is the sole marker of a synced reading, and any non-null state counts as
     * unsynced.
     */
    fun isSynced(): Boolean = offlineState == null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeterReadingItem) return false

        if (contractType != other.contractType) return false
        if (id != other.id) return false
        if (date != other.date) return false
        if (source != other.source) return false
        if (typeDescription != other.typeDescription) return false
        if (meterRecords != other.meterRecords) return false
        if (absoluteIncreaseInKwh != other.absoluteIncreaseInKwh) return false
        if (averageConsumptionInKwh != other.averageConsumptionInKwh) return false
        if (absoluteCostIncrease != other.absoluteCostIncrease) return false
        if (averageCost != other.averageCost) return false
        if (isPlausible != other.isPlausible) return false
        if (isEditable != other.isEditable) return false
        if (isDeletable != other.isDeletable) return false
        if (isForecastProblematic != other.isForecastProblematic) return false
        if (isRelevantForTorbeVel022 != other.isRelevantForTorbeVel022) return false
        if (isForcedSaved != other.isForcedSaved) return false
        if (syncError != other.syncError) return false
        if (offlineState != other.offlineState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contractType?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + date.hashCode()
        // The no-source value 0 contributes 0, as null fields do, and any other source goes
        // through UnboxedEnumHash.hash.
        result = 31 * result + (if (source == 0) 0 else UnboxedEnumHash.hash(source))
        result = 31 * result + (typeDescription?.hashCode() ?: 0)
        result = 31 * result + (meterRecords?.hashCode() ?: 0)
        result = 31 * result + (absoluteIncreaseInKwh?.hashCode() ?: 0)
        result = 31 * result + (averageConsumptionInKwh?.hashCode() ?: 0)
        result = 31 * result + (absoluteCostIncrease?.hashCode() ?: 0)
        result = 31 * result + (averageCost?.hashCode() ?: 0)
        result = 31 * result + (isPlausible?.hashCode() ?: 0)
        // Non-null booleans contribute 1 for true and 0 for false, while nullable ones use their
        // hashCode, or 0 when null.
        result = 31 * result + (if (isEditable) 1 else 0)
        result = 31 * result + (if (isDeletable) 1 else 0)
        result = 31 * result + (isForecastProblematic?.hashCode() ?: 0)
        result = 31 * result + (if (isRelevantForTorbeVel022) 1 else 0)
        result = 31 * result + (isForcedSaved?.hashCode() ?: 0)
        result = 31 * result + (syncError?.hashCode() ?: 0)
        result = 31 * result + (offlineState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        var result1 = contractType
        val result2 = id
        val result3 = date
        // source is shown as the text from EnumText.sourceToString, not as the stored integer.
        val result4 = EnumText.sourceToString(source)
        val result5 = typeDescription
        val result6 = meterRecords
        val result7 = absoluteIncreaseInKwh
        val result8 = averageConsumptionInKwh
        val result9 = absoluteCostIncrease
        val result10 = averageCost
        val result11 = isPlausible
        val result12 = isEditable
        val result13 = isDeletable
        val result14 = isForecastProblematic
        val result15 = isRelevantForTorbeVel022
        val result16 = isForcedSaved
        val result17 = syncError
        val result18 = offlineState
        return "MeterReadingItem(contractType=$result1" +
            ", id=$result2" +
            ", date=$result3" +
            ", source=$result4" +
            ", typeDescription=$result5" +
            ", meterRecords=$result6" +
            ", absoluteIncreaseInKwh=$result7" +
            ", averageConsumptionInKwh=$result8" +
            ", absoluteCostIncrease=$result9" +
            ", averageCost=$result10" +
            ", isPlausible=$result11" +
            ", isEditable=$result12" +
            ", isDeletable=$result13" +
            ", isForecastProblematic=$result14" +
            ", isRelevantForTorbeVel022=$result15" +
            ", isForcedSaved=$result16" +
            ", syncError=$result17" +
            ", offlineState=$result18" +
            ")"
    }
}
