package license

/**
 * The parent of the licence screens (the dependency overview and one licence's text): it shows a
 * licence and goes back.
 */
interface LicenseListener {
    fun showLicense(arguments: LicenseArguments)

    fun onBackPressed()
}
