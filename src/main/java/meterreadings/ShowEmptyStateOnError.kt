/*
 * On any load failure, renders with empty lists, which shows the empty-state message.
 */
package meterreadings

internal class ShowEmptyStateOnError(private val presenter: MeterReadingsPresenterImpl) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        presenter.render(emptyList(), emptyList(), null)
    }
}
