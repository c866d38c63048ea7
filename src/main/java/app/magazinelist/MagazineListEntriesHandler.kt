/*
 * Turns the messages from the use-case result into view-model state. It sets the list state to
 * empty or entries and replaces the items with one row view model per message. The view model is
 * set as each row's listener.
 */
package app.magazinelist

import app.usecase.AirshipMessagesUseCase
import de.zalnolor.incontrol.application.magazine.list.MagazineListViewModel
import magazine2.MagazineRowViewModel

class MagazineListEntriesHandler(
        private val viewModel: MagazineListViewModel
) : (AirshipMessagesUseCase.UseCaseResult) -> Unit {

    override fun invoke(result: AirshipMessagesUseCase.UseCaseResult) {
        with(result.messages) {
            // Zero messages give LIST_EMPTY with an empty items list; one or more give
            // LIST_ENTRIES.
            viewModel.viewState.value = if (isEmpty()) MagazineListState.LIST_EMPTY else MagazineListState.LIST_ENTRIES

            // Items are replaced as a whole and keep the message order; the six fields are passed
            // by position, so they must follow the MagazineRowViewModel constructor order.
            viewModel.items.value = map {
                MagazineRowViewModel(
                        it.id,
                        it.title,
                        it.sentAt,
                        it.isRead,
                        it.iconUrl,
                        it.messageBodyUrl
                ).apply {
                    listener = viewModel
                }
            }
        }
    }
}
