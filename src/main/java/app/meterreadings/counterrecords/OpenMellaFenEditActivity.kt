/*
 * CounterRecordsEvent that carries MellaFenEditArguments and a fixed request code of 1100.
 * Equality and hashing combine the request code and the arguments; because the code is the same
 * for every instance, two events are equal exactly when their arguments are equal.
 */
package app.meterreadings.counterrecords

import mellafen.MellaFenEditArguments

class OpenMellaFenEditActivity(val arguments: MellaFenEditArguments) : CounterRecordsEvent() {
    val requestCode = 1100

    override fun toString(): String = "OpenMellaFenEditActivity(requestCode=$requestCode, arguments=$arguments)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenMellaFenEditActivity) return false
        if (requestCode != other.requestCode) return false
        if (arguments != other.arguments) return false
        return true
    }

    override fun hashCode(): Int {
        return requestCode * 31 + arguments.hashCode()
    }
}
