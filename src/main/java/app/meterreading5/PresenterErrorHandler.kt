/*
 * Adapts the presenter's handleSaveError into a function that takes a nullable error.
 */
package app.meterreading5

class PresenterErrorHandler(private val outer: MeterReadingPresenter) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        outer.handleSaveError(throwable)
    }
}
