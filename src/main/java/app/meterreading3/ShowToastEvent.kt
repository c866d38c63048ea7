/*
 * Toast request event whose equality, hash and text form are written by hand.
 */
package app.meterreading3

class ShowToastEvent(val text: CharSequence, val duration: Int) : Event() {
    /**
     * Two ShowToastEvents are equal when their text and duration are.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowToastEvent) return false
        // Text uses the CharSequence's own equals, so a String never equals a StringBuilder with
        // the same characters.
        return text == other.text && duration == other.duration
    }

    override fun hashCode(): Int = 31 * text.hashCode() + duration

    override fun toString(): String = "ShowToastEvent(text=$text, duration=$duration)"
}
