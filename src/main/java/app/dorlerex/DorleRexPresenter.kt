/*
 * Declares three parameterless user-action callbacks for a presenter to implement.
 */
package app.dorlerex

interface DorleRexPresenter {

    fun onAcceptAllClicked()

    fun onViewCreated2()

    fun onSaveClicked()

}
