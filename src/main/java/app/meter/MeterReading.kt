/*
 * Holds one stored meter reading with its records, consumption and cost figures, campaigns and
 * flags, and moves it to and from an Android Parcel. As ReadingInfo it reports the start of the
 * reading's day as its dateTime. Source and type travel as names rather than ints, converted
 * through EnumText and MeterReadingType. Each nullable Double is written as a 0/1 presence flag,
 * followed by the value only when present. The writer and the creator must handle fields in the
 * same order.
 */
package app.meter

import android.os.Parcel
import android.os.Parcelable
import campaign.CampaignType
import com.bravara.zuhauseplus.model.meter.MeterRecord
import enumtext.EnumText
import java.time.LocalDate
import java.time.LocalDateTime

data class MeterReading(
    val id: String,
    val date: LocalDate,
    override val source: Int,
    val type: Int,
    val typeDescription: String?,
    val meterRecords: List<MeterRecord>,
    val absoluteIncreaseInKwh: Double?,
    val averageDailyConsumption: Double?,
    val averageMonthlyConsumption: Double?,
    val absoluteCostIncrease: Double?,
    val averageCost: Double?,
    val activeCampaigns: List<CampaignType>,
    override val isPlausible: Boolean,
    val isEditable: Boolean,
    val isDeletable: Boolean,
    val isForecastProblematic: Boolean
) : ReadingInfo, Parcelable {

    /**
     * The reading's date at the start of the day.
     */
    override val dateTime: LocalDateTime
        get() = date.atStartOfDay()

    // Source and type are printed by their names, not their numbers.
    override fun toString(): String =
        "MeterReading(id=$id, date=$date, source=${EnumText.sourceToString(source)}, " +
            "type=${MeterReadingType.nameOrNull(type)}, typeDescription=$typeDescription, meterRecords=$meterRecords, " +
            "absoluteIncreaseInKwh=$absoluteIncreaseInKwh, averageDailyConsumption=$averageDailyConsumption, " +
            "averageMonthlyConsumption=$averageMonthlyConsumption, absoluteCostIncrease=$absoluteCostIncrease, " +
            "averageCost=$averageCost, activeCampaigns=$activeCampaigns, isPlausible=$isPlausible, " +
            "isEditable=$isEditable, isDeletable=$isDeletable, isForecastProblematic=$isForecastProblematic)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(date)
        // The source int is written as a name and turned back into an int by
        // EnumText.sourceFromName when reading.
        out.writeString(EnumText.sourceName(source))
        // Type is likewise written as a name from MeterReadingType.nameOf and restored with
        // MeterReadingType.fromName.
        out.writeString(MeterReadingType.nameOf(type))
        out.writeString(typeDescription)

        // The count comes before the records so the creator can rebuild the list with List(size).
        out.writeInt(meterRecords.size)
        meterRecords.forEach {
            it.writeToParcel(out, flags)
        }

        // A 0 marks null and a 1 is followed by the double: 12.5 becomes the int 1 then 12.5,
        // while null becomes just 0. The next four blocks use the same layout.
        absoluteIncreaseInKwh.let { value ->
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(value)
            }
        }

        averageDailyConsumption.let { value ->
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(value)
            }
        }

        averageMonthlyConsumption.let { value ->
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(value)
            }
        }

        absoluteCostIncrease.let { value ->
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(value)
            }
        }

        averageCost.let { value ->
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(value)
            }
        }

        // Campaigns go out by enum name after their count; the creator maps each back with
        // CampaignType.valueOf, which throws on a name it does not know.
        out.writeInt(activeCampaigns.size)
        activeCampaigns.forEach {
            out.writeString(it.name)
        }

        // Booleans are written as 1 for true and 0 for false; the creator treats any nonzero value
        // as true.
        out.writeInt(if (isPlausible) 1 else 0)
        out.writeInt(if (isEditable) 1 else 0)
        out.writeInt(if (isDeletable) 1 else 0)
        out.writeInt(if (isForecastProblematic) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = MeterReadingCreator()
    }

    class MeterReadingCreator : Parcelable.Creator<MeterReading> {
        /**
         * Consumes the parcel in exactly the order writeToParcel produced it, so a mismatch shifts
         * every later field; readString()!! throws if the id is null.
         */
        override fun createFromParcel(parcel: Parcel): MeterReading {
            return MeterReading(
                id = parcel.readString()!!,
                date = parcel.readSerializable() as LocalDate,
                source = EnumText.sourceFromName(parcel.readString()),
                type = MeterReadingType.fromName(parcel.readString()),
                typeDescription = parcel.readString(),
                meterRecords = parcel.let {
                    val size = it.readInt()
                    List(size) {
                        MeterRecord.CREATOR.createFromParcel(parcel)
                    }
                },
                absoluteIncreaseInKwh =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                averageDailyConsumption =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                averageMonthlyConsumption =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                absoluteCostIncrease =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                averageCost =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                activeCampaigns = parcel.let {
                    val size = it.readInt()
                    List(size) {
                        CampaignType.valueOf(parcel.readString()!!)
                    }
                },
                isPlausible = parcel.readInt() != 0,
                isEditable = parcel.readInt() != 0,
                isDeletable = parcel.readInt() != 0,
                isForecastProblematic = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MeterReading>(size)
    }
}
