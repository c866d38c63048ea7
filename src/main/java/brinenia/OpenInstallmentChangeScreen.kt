/*
 * A UI event asking to open the installment adjustment screen with the given arguments. Equality,
 * hash and string form are written by hand over both arguments and requestCode. Since requestCode
 * is fixed at -1, two events are equal exactly when their arguments are equal.
 */
package brinenia

import app.installment.AdjustInstallmentArguments

class OpenInstallmentChangeScreen(val arguments: AdjustInstallmentArguments) : BrineNiaEvent() {

    val requestCode = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenInstallmentChangeScreen) return false
        if (arguments != other.arguments) return false
        if (requestCode != other.requestCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = arguments.hashCode()
        result = 31 * result + requestCode
        return result
    }

    override fun toString(): String {
        return "OpenInstallmentChangeScreen(arguments=$arguments, requestCode=$requestCode)"
    }

}
