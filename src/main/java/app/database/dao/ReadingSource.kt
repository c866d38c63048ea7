package app.database.dao

import app.notification2.AssignedNotification
import java.util.ArrayList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Reads notifications for a device id; the three writes return Completables.
 */
interface ReadingSource {

    fun loadReadings(deviceId: String): Observable<List<AssignedNotification>>

    fun deleteById(deviceId: String): Completable

    fun deleteAll(): Completable

    fun saveAll(notifications: ArrayList<AssignedNotification>): Completable
}
