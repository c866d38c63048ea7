/*
 * Runs when the zipped load is subscribed and shows the view's loading state.
 */
package meterreadings

import io.reactivex.rxjava3.disposables.Disposable


internal class ShowLoadingOnEvent(private val presenter: MeterReadingsPresenterImpl) : Function1<Disposable, Unit> {

    override fun invoke(disposable: Disposable) {
        presenter.view.showLoading()
    }
}
