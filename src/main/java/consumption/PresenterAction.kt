package consumption

import io.reactivex.rxjava3.functions.Action

/**
 * Runs when the dashboard's load ends, with data, an error or on dispose: the progress shown for
 * the load goes. kind is the number of the presenter's lambda the call site stood for (1, the
 * only one).
 */
class PresenterAction(
    private val presenter: DashboardPresenter,
    private val kind: Int
) : Action {

    override fun run() {
        presenter.view.hideProgress()
    }
}
