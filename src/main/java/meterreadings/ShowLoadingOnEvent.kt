package meterreadings

import ln.c_2

internal class ShowLoadingOnEvent(private val presenter: MeterReadingsPresenterImpl) : Function1<c_2, Unit> {

    /**
     * The argument is ignored; only the loading state is shown.
     */
    override fun invoke(disposable: c_2) {
        presenter.view.showLoading()
    }
}
