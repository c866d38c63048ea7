package fragments

import consumption.ConsumptionView
import io.reactivex.rxjava3.functions.Action

/**
 * Runs when the dashboard's load starts: the view shows its progress. kind is the number of the
 * view's lambda the call site stood for (3, the only one).
 */
class ViewCallback(
    private val view: ConsumptionView,
    private val kind: Int
) : Action {

    override fun run() {
        view.showProgress()
    }
}
