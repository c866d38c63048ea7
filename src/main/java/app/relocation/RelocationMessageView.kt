package app.relocation

/**
 * Takes message text, whereas RelocationWizardView takes a resource id.
 */
interface RelocationMessageView {
	/**
	 * Display a Error Message to the User.
	 *
	 * @param errorMessage A Error Message that should be shown
	 */
	fun showMessage(errorMessage: String)
}
