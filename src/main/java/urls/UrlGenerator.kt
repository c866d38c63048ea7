package urls

/**
 * Records that a screen opens an outside page (the migration info screen's MyEnergyKey link)
 * before the page is launched.
 */
interface UrlGenerator {
    fun track()
}
