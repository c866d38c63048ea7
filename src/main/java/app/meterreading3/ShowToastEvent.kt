package app.meterreading3

class ShowToastEvent : Event() {
    /**
     * Every ShowToastEvent equals every other one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowToastEvent) return false
        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "ShowToastEvent(text=null, duration=null)"
}
