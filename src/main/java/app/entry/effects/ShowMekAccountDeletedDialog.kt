/*
 * Screen effect with a fixed request code of 100. Its hand-written equals, hashCode and toString
 * behave like a data class with that one field, so any two instances compare equal.
 */
package app.entry.effects

class ShowMekAccountDeletedDialog : ScreenEffect() {
    val requestCode: Int = 100

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMekAccountDeletedDialog) return false
        return requestCode == other.requestCode
    }

    override fun hashCode(): Int {
        return requestCode
    }

    override fun toString(): String {
        return "ShowMekAccountDeletedDialog(requestCode=$requestCode)"
    }
}
