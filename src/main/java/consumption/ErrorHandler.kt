/*
 * Passes each error to the presenter's error handler along with its view.
 */
package consumption

class ErrorHandler(val presenter: DashboardPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.errorHandler.handleError(error, presenter.view)
    }
}
