package parceling

import android.os.Parcel
import androidx.lifecycle.i0_2
import app.consumption4.CompatUtils
import billing.usage.DatePeriod
import java.time.LocalDate
import kotlinx.parcelize.Parceler
import unit.Energy
import unit.Money

/**
 * Writes and reads the values the screen arguments share: a money amount as its cents, a billing
 * period as the period's own parcel. Each read must come at the position of its write.
 */
object ParcelHelpers {

    @JvmStatic
    fun writeMoney(money: Money, parcel: Parcel) {
        parcel.writeLong(money.value)
    }

    @JvmStatic
    fun readMoney(parcel: Parcel): Money = Money(parcel.readLong())

    @JvmStatic
    fun writeDatePeriod(period: DatePeriod, parcel: Parcel) {
        period.writeToParcel(parcel, 0)
    }

    @JvmStatic
    fun readDatePeriod(parcel: Parcel): DatePeriod = DatePeriod.CREATOR.createFromParcel(parcel)

    /**
     * A date for @TypeParceler fields, written as i0_2.F0 writes it.
     */
    object LocalDateParceler : Parceler<LocalDate> {
        override fun create(parcel: Parcel): LocalDate = i0_2.v(parcel)

        override fun LocalDate.write(parcel: Parcel, flags: Int) = i0_2.F0(this, parcel)
    }

    /**
     * An energy for @TypeParceler fields, written as CompatUtils.writeMeasurement writes it.
     */
    object MeasurementParceler : Parceler<Energy> {
        override fun create(parcel: Parcel): Energy = CompatUtils.readMeasurement(parcel)

        override fun Energy.write(parcel: Parcel, flags: Int) = CompatUtils.writeMeasurement(this, parcel)
    }
}

fun Parcel.writeMoney(money: Money) = ParcelHelpers.writeMoney(money, this)

fun Parcel.readMoney(): Money = ParcelHelpers.readMoney(this)

fun Parcel.writeDatePeriod(period: DatePeriod) = ParcelHelpers.writeDatePeriod(period, this)

fun Parcel.readDatePeriod(): DatePeriod = ParcelHelpers.readDatePeriod(this)
