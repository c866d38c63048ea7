package parceling

import android.os.Parcel
import billing.usage.DatePeriod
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
}

fun Parcel.writeMoney(money: Money) = ParcelHelpers.writeMoney(money, this)

fun Parcel.readMoney(): Money = ParcelHelpers.readMoney(this)

fun Parcel.writeDatePeriod(period: DatePeriod) = ParcelHelpers.writeDatePeriod(period, this)

fun Parcel.readDatePeriod(): DatePeriod = ParcelHelpers.readDatePeriod(this)
