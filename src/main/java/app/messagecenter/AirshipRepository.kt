package app.messagecenter

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import magazine.MagazineMessage
import magazine.MagazineUser

/**
 * The Urban Airship message and config source that the app component hands to the application and
 * to the Airship use cases.
 */
interface AirshipRepository {
    /** The inbox's messages now and after every change, newest first. */
    fun observeMessages(): Observable<List<MagazineMessage>>

    /**
     * Fetches the inbox again. Fails with an IOException without a network connection, with a
     * RuntimeException otherwise.
     */
    fun clearMessages(): Completable

    fun markMessageRead(messageId: String): Completable

    /** The inbox user's credentials; empty while Airship has created no user. */
    fun getUserCredentials(): Maybe<MagazineUser>
}
