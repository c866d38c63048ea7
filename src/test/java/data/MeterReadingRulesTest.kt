/*
 * Pins down, without a server, how MeterReadingMapper turns remote meter readings into domain
 * MeterReading lists and how RemoteContractMapper reads a remote contract. remoteReading and
 * remoteContract build inputs with one meter record or one flex meter. Each test changes only the
 * fields it checks: order, source, plausibility, deletability, missing ids, parcel layout, tariff
 * slots and date parsing.
 */
package data

import android.app.Application
import android.os.Parcel
import app.mapping2.MeterReadingMapper
import app.mapping2.RemoteContractMapper
import app.meter.MeterReading
import app.meter.MeterReadingType
import app.meter.ReadingSource
import app.meter.TariffType
import campaign.CampaignType
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CounterTypeApi
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReadingMellaFen
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReadingType
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterRecordEntry
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteReadingSource
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteContractContainer
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteDeliveryState
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteMeterCounter
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteMeterFlex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalDateTime

/** The rules by which App API answers become meter readings and contracts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeterReadingRulesTest {

    /**
     * The defaults describe a plausible, deletable customer reading. It has one HT counter holding
     * a fractional value, plus one known and one unknown campaign key.
     */
    private fun remoteReading(
        id: String?,
        date: String,
        source: RemoteReadingSource? = RemoteReadingSource.CUSTOMER,
        plausible: Boolean? = true,
        description: String? = "von Ihnen",
        deletable: Boolean? = true,
    ) = RemoteMeterReading(
        id = id,
        actualDate = date,
        type = RemoteMeterReadingType.STANDARD_READING,
        typeDescription = description,
        source = source,
        isPlausible = plausible,
        meterRecords = listOf(
            RemoteMeterRecordEntry("1ESY1", listOf(RemoteMeterReadingMellaFen(CounterTypeApi.HT, "1-1:1.8.0", 28690.9)))
        ),
        activeCampaignTypes = listOf("GasBonus2022", "NoSuchCampaign"),
        isDeletable = deletable,
    )

    @Test
    fun readingsComeNewestFirstWithSourceAndTypeAsNumbers() {
        // The input is given oldest first. The mapper returns the readings newest first, and a
        // null source becomes UNKNOWN.
        val readings = MeterReadingMapper.toMeterReadings(listOf(
            remoteReading("A", "2024-01-10T00:00:00", source = RemoteReadingSource.NETWORK_OPERATOR),
            remoteReading("B", "2025-03-01T00:00:00", source = null),
        ))

        assertEquals(listOf("B", "A"), readings.map { it.id })
        // A date-time string maps to the LocalDate of its day, and the time part is dropped.
        assertEquals(LocalDate.of(2025, 3, 1), readings[0].date)
        assertEquals(listOf(ReadingSource.UNKNOWN, ReadingSource.NETWORK_OPERATOR), readings.map { it.source })
        assertEquals(MeterReadingType.STANDARD_READING, readings[0].type)
        // Unknown campaign keys are dropped, counter values lose their fraction.
        assertEquals(listOf(CampaignType.GAS_BONUS_2022), readings[0].activeCampaigns)
        val counter = readings[0].meterRecords.single().counterRecords.single()
        // 28690.9 becomes 28690: the fraction is cut off, not rounded.
        assertEquals(28690, counter.value)
        assertEquals(TariffType.TYPE_HT, counter.counterComponentType)
    }

    @Test
    fun deletingNeedsThreePlausibleReadingsAndOnlyTheNewestOwnReadingIsEditableByDefault() {
        // Only two of these three readings are plausible. With that, no reading is deletable, even
        // though the API marks all three deletable.
        val two = MeterReadingMapper.toMeterReadings(listOf(
            remoteReading("A", "2024-01-10"),
            remoteReading("B", "2024-06-10"),
            remoteReading("C", "2025-01-10", plausible = false),
        ))
        assertEquals(listOf(false, false, false), two.map { it.isDeletable })
        // Newest first, C is editable even though it is implausible, while B and A are not.
        assertEquals(listOf(true, false, false), two.map { it.isEditable })

        val three = MeterReadingMapper.toMeterReadings(listOf(
            remoteReading("A", "2024-01-10"),
            remoteReading("B", "2024-06-10", deletable = false),
            remoteReading("C", "2025-01-10", description = "vom Netzbetreiber"),
        ))
        // Newest first: C is true, B is false because the API marked it not deletable, and A is
        // true. Once three plausible readings exist, the API flag decides.
        assertEquals(listOf(true, false, true), three.map { it.isDeletable })
        // Compared with the first set, C now has another description and is plausible, and no
        // reading is editable.
        assertEquals(listOf(false, false, false), three.map { it.isEditable })
    }

    @Test
    fun aReadingWithoutIdFailsTheWholeAnswer() {
        // One reading without an id makes the whole mapping throw a NullPointerException, so no
        // partial list is returned.
        assertThrows(NullPointerException::class.java) {
            MeterReadingMapper.toMeterReadings(listOf(remoteReading("A", "2024-01-10"), remoteReading(null, "2024-06-10")))
        }
    }

    @Test
    fun sourceAndTypeCrossTheParcelByName() {
        val reading = MeterReadingMapper.toMeterReadings(listOf(
            remoteReading("A", "2024-01-10", source = RemoteReadingSource.CUSTOMER_SERVICE)
        )).single()
        // The parcel layout is read field by field: the id as a string, one serializable value
        // that is skipped, then source and type written by their enum names.
        val parcel = Parcel.obtain()
        reading.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals("A", parcel.readString())
        parcel.readSerializable()
        assertEquals("CUSTOMER_SERVICE", parcel.readString())
        assertEquals("STANDARD_READING", parcel.readString())

        // Rewinding and reading through CREATOR checks that the same bytes rebuild an equal
        // reading.
        parcel.setDataPosition(0)
        assertEquals(reading, MeterReading.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    /**
     * Dates are given as date-time strings. The mapped startAt keeps only the day.
     */
    private fun remoteContract(meterFlex: List<RemoteMeterFlex>?, deliveryState: RemoteDeliveryState?) = RemoteContractContainer(
        contractNumber = "800011112222",
        deliveryState = deliveryState,
        startDate = "2022-12-01T14:30:00",
        deliveryStartDate = "2023-01-01T00:00:00",
        deliveryEndDate = "2026-01-01T00:00:00",
        meterFlex = meterFlex,
        turnusStart = "2025-01-01T00:00:00",
        turnusEnd = "2025-12-31T00:00:00",
    )

    @Test
    fun aFlexMeterFillsHighAndLowTariffByObisCodeAndDatesStartAtMidnight() {
        // Two counters on one flex meter: the HT counter fills obisHt and digitCountHt, and the NT
        // counter fills obisNt and digitCountNt.
        val contract = RemoteContractMapper(remoteContract(
            listOf(RemoteMeterFlex("1ESY1", listOf(
                RemoteMeterCounter("1-1:1.8.1", 6, 1, CounterTypeApi.HT),
                RemoteMeterCounter("1-1:1.8.2", 5, 0, CounterTypeApi.NT),
            ))),
            RemoteDeliveryState.TERMINATED
        ))

        val meter = contract.meterValue!!
        assertEquals(listOf("1ESY1", "1-1:1.8.1", "1-1:1.8.2", 6, 5), listOf(meter.meterNumber, meter.obisHt, meter.obisNt, meter.digitCountHt, meter.digitCountNt))
        // The counters come out with HT before NT, which is also their input order.
        assertEquals(listOf(TariffType.TYPE_HT, TariffType.TYPE_NT), contract.counters.map { it.counterComponentType })
        assertEquals(LocalDate.of(2022, 12, 1), contract.startAt)
        // TERMINATED is stored as the number 3.
        assertEquals(3, contract.deliveryState)
        // A contract with neither meter data nor a delivery state is refused with an
        // IllegalArgumentException when the mapper is constructed.
        assertThrows(IllegalArgumentException::class.java) { RemoteContractMapper(remoteContract(null, null)) }
    }
}
