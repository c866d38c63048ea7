/*
 * Shows the given turnus change on the presenter's view. StateDataHandler uses it as the ifPresent
 * callback for expired contracts.
 */
package consumption

import turnusinfo.TurnusChangeInformation

class InformationHandler(val presenter: DashboardPresenter) : (TurnusChangeInformation) -> Unit {

    override fun invoke(information: TurnusChangeInformation) {
        presenter.view.showTurnusChange(information)
    }
}
