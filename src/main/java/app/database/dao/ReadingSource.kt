package app.database.dao

import app.notification2.AssignedNotification
import java.util.ArrayList
import kn.n_2
import sn.h_2

/**
 * Reads notifications for a device id; the three writes return h_2.
 */
internal interface ReadingSource {

    fun loadReadings(deviceId: String): n_2<List<AssignedNotification>>

    fun deleteById(deviceId: String): h_2

    fun deleteAll(): h_2

    fun saveAll(notifications: ArrayList<AssignedNotification>): h_2
}
