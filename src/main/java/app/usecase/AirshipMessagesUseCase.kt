/*
 * A use case whose result wraps a list of magazine messages.
 */
package app.usecase

import app.messagecenter.AirshipRepository
import magazine.MagazineMessage

class AirshipMessagesUseCase(val airshipRepository: AirshipRepository) {

    data class UseCaseResult(
        val messages: List<MagazineMessage>
    )
}
