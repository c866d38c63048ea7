/*
 * Wraps a list of magazine messages, unchanged, into the messages use case's result object.
 */
package app.usecase

import magazine.MagazineMessage

object UseCaseResultMapper : Function1<List<MagazineMessage>, AirshipMessagesUseCase.UseCaseResult> {
    override fun invoke(value: List<MagazineMessage>): AirshipMessagesUseCase.UseCaseResult =
        AirshipMessagesUseCase.UseCaseResult(messages = value)
}
