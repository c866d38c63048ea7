package app.meter

/**
 * Tariff type with its display name.
 */
enum class TariffType(private val displayName: String) {
    TYPE_HT("HT"),
    TYPE_NT("NT"),
    /**
     * Display names are fixed literals, not localized resources.
     */
    TYPE_UNKNOWN("Unbekannt");

    fun getDisplayName(): String = displayName
}
