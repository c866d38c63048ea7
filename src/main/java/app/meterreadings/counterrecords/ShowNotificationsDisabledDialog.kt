/*
 * CounterRecordsEvent with the fixed request code 1000 and no payload; since equality and hashing
 * use only that code, every instance equals every other.
 */
package app.meterreadings.counterrecords

class ShowNotificationsDisabledDialog : CounterRecordsEvent() {
    val requestCode = 1000
    override fun toString(): String = "ShowNotificationsDisabledDialog(requestCode=$requestCode)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowNotificationsDisabledDialog) return false
        if (requestCode != other.requestCode) return false
        return true
    }
    override fun hashCode(): Int {
        return requestCode
    }
}
