/*
 * Receives a MagazineUser and sends a ShowMessageInWebView UI event. The event combines the view
 * model's message id and URL with the user's id and password. The handler keeps no state between
 * calls.
 */
package app.magazine

import de.zalnolor.incontrol.application.magazine.detail.MagazineDetailViewModel
import magazine.MagazineUser

class MagazineDetailLoadHandler(private val magazineDetailViewModel: MagazineDetailViewModel) :
    (MagazineUser) -> Unit {

    override fun invoke(magazineUser: MagazineUser) {
            magazineDetailViewModel.sendUiEvent(
                ShowMessageInWebView(
                    magazineDetailViewModel.messageId,
                    magazineDetailViewModel.messageUrl,
                    magazineUser.id,
                    magazineUser.password
                )
            )
    }


}
