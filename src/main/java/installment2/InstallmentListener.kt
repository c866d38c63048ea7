/*
 * Callback contract with a single method that takes no arguments.
 */
package installment2

interface InstallmentListener {

    fun onMoreInfoClicked()
}
