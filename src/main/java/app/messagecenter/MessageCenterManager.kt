/*
 * The inbox work happens only on subscription. observeMessages and clearMessages hand it to
 * MessageCenterSubscriber, markMessageRead runs the read mark in fromAction, and
 * getUserCredentials maps the inbox user through UserCredentialsMapper. toMailData copies one
 * Message2 into a MagazineMessage.
 */
package app.messagecenter

import g3.NetworkChecker
import hf.Message2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import magazine.MagazineMessage
import magazine.MagazineUser

/**
 * The AirshipRepository on Airship's message-centre inbox: the magazine's messages, their fetch,
 * their read state and the inbox user that the message bodies are loaded with.
 */
class MessageCenterManager(
    private val inbox: com.urbanairship.messagecenter.b_2,
    @JvmField val networkChecker: NetworkChecker,
) : AirshipRepository {

    /**
     * Observable.create runs the given ObservableOnSubscribe once for each new observer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeMessages(): Observable<List<MagazineMessage>> =
        Observable.create(MessageCenterSubscriber(inbox, this) as ObservableOnSubscribe<List<MagazineMessage>>)

    override fun clearMessages(): Completable = Completable.create { emitter ->
        val pending = inbox.fetchMessages(MessageCenterSubscriber(emitter, this))
        // Disposing the Completable calls cancel on a DelegatingDisposable that wraps the pending
        // fetch.
        emitter.setCancellable(DelegatingDisposable(pending)::cancel)
    }

    /**
     * The mark runs on subscribe; the Completable completes when markMessagesRead returns and
     * errors if it throws.
     */
    override fun markMessageRead(messageId: String): Completable =
        Completable.fromAction { inbox.markMessagesRead(setOf(messageId)) }

    /**
     * inbox.user is read when a subscriber arrives, not when the Maybe is built.
     */
    override fun getUserCredentials(): Maybe<MagazineUser> = Maybe.create { emitter ->
        MessageCenterSubscriber(UserCredentialsMapper, inbox.user).emitMappedValue(emitter)
    }

    /** A user without id or password (not created yet) gives no credentials. */
    private object UserCredentialsMapper : functions.Function1<com.urbanairship.messagecenter.User, MagazineUser?> {
        override fun invoke(p1: com.urbanairship.messagecenter.User): MagazineUser? {
            val id = p1.id ?: return null
            val password = p1.password ?: return null
            return MagazineUser(id, password)
        }
    }

    companion object {
        /**
         * sentDate is turned into an Instant with toInstant; the other fields are copied as they
         * are.
         */
        @JvmStatic
        fun toMailData(manager: MessageCenterManager, message: Message2): MagazineMessage =
            MagazineMessage(
                message.messageId,
                message.title,
                message.sentDate.toInstant(),
                message.isRead,
                message.listIconUrl,
                message.messageBodyUrl,
            )
    }
}
