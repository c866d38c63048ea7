/*
 * Checks the app's three Room databases under Robolectric. Each test opens a database through
 * AppDatabases, writes rows through its DAOs, reads them back and closes it. The test runs on the
 * main thread, so every blocking DAO call goes through offMain or through an Rx
 * subscribeOn(Schedulers.io()). The last test first writes a version-22 file with plain
 * SQLiteDatabase at the path Room uses. Room's migrations must then carry the old rows up to
 * version 26.
 */
package data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.PersistableBundle
import org.robolectric.RuntimeEnvironment
import app.cache2.CachedResponse
import app.database.AppDatabases
import app.http.Headers2
import app.notification.ScheduledNotificationEntity
import app.notification2.AssignedNotification
import app.weldeno.DalmeZoStatusEntity
import app.weldeno.DalmeZoStatusPendingProcessingEntity
import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.ContractTypeEntity
import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.DalmeZoStatusCodeEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import offline.meter.OfflineMeterReadingEntity
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDateTime

/** The three Room databases: each opens, stores and reads back its rows; the app database migrates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabasesTest {

    /**
     * This is the Robolectric application context. The migration test writes its database file
     * under this context's database path.
     */
    private val context: Application = RuntimeEnvironment.getApplication()

    /** Room refuses blocking work on the main thread, which the test runs on. */
    private fun <T : Any> offMain(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Builds a pending-processing row where only the order id and the contract number vary. Every
     * other argument is fixed, so equality checks compare whole rows. The old table in the
     * migration test uses orderId as its primary key.
     */
    private fun pendingEntity(orderId: String, contractNumber: String) = DalmeZoStatusPendingProcessingEntity(
        LocalDateTime.of(2024, 5, 1, 8, 0), LocalDateTime.of(2024, 6, 1, 0, 0), "Lieferung", contractNumber,
        ContractTypeEntity.GAS, DalmeZoStatusCodeEntity.values()[0], "Titel", "Text", "Beschreibung", null, null,
        42.5, null, null, null, null, orderId, true, false, false, false, "Gas Plus", 12, "Wechsel", "123", null,
        null, null, true, false, "DE0001"
    )

    @Test
    fun appDatabaseStoresAndReadsBackItsRows() {
        val database = AppDatabases.defaultAppDatabase(context)

        // The third argument, 0, is the id. The database replaces it with one of its own when the
        // row is saved.
        val status = DalmeZoStatusEntity(LocalDateTime.of(2024, 5, 2, 9, 30), "{\"a\":1}", 0, "order-1", "8000123")
        offMain { database.dao.save(status); true }
        // observeById is given the account number string passed last to the constructor, not the
        // generated id.
        val readStatus = database.dao.observeById("8000123").subscribeOn(Schedulers.io()).blockingGet()
        // The read-back row carries the id the database assigned. It is therefore compared with a
        // copy of the original that takes that id.
        assertEquals(status.copy(id = readStatus.id), readStatus)

        val pending = pendingEntity("order-2", "8000456")
        offMain { database.dao.insertRow(pending) }
        // The whole entity, nulls and flags included, must survive the round trip for this
        // equality to hold.
        assertEquals(pending, database.dao.observeLatest("order-2").subscribeOn(Schedulers.io()).blockingGet())

        val reading = OfflineMeterReadingEntity(LocalDateTime.of(2024, 5, 3, 10, 0), "{\"value\":1234}", "reading-1")
        // The energy DAO returns Rx types, so subscribeOn moves both the insert and the query off
        // the main thread without needing offMain.
        database.energyDao.insert(reading).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf(reading), database.energyDao.observeAll().subscribeOn(Schedulers.io()).blockingGet())

        // Built with id 0 so that it equals the rows mapped back below. Those rows are all rebuilt
        // with id 0, whatever id the database assigned.
        val notification = AssignedNotification(
            0, 7, "Kosten", "Deine Kosten steigen", "Mehr", "https://example.org/kosten",
            Instant.ofEpochMilli(1_700_000_000_000), null, "8000123"
        )
        database.migrationDao.saveAll(arrayListOf(notification)).subscribeOn(Schedulers.io()).blockingAwait()
        // blockingFirst waits for the first emitted list and ignores any later emissions.
        val stored = database.migrationDao.loadReadings("8000123").blockingFirst()
        // Each loaded row is rebuilt as an AssignedNotification with id 0. This drops the stored
        // id, so only the content fields are compared.
        assertEquals(listOf(notification), stored.map { AssignedNotification(0, it.type, it.title, it.description, it.linkText, it.linkTarget, it.validFrom, it.validTo, it.contractNumber) })
        database.close()
    }

    @Test
    fun apiCacheDatabaseStoresAndFindsAResponse() {
        val database = AppDatabases.apiCacheDatabase(context)
        // find is later called with the same URL, method, headers and fourth argument that this
        // response is stored with. A hit therefore requires the stored key to come back intact.
        val cached = CachedResponse(
            "https://api.example.org/app/vertraege/laden?isMaloRequest=false".toHttpUrl(), "GET",
            Headers2(listOf("Mandant" to "zp", "User-Agent" to "ZuhausePlus Android/1.0(1)")), "",
            "{\"Vertraege\":[]}", Instant.ofEpochMilli(1_700_000_000_000)
        )
        offMain { database.getCacheDao().insert(cached); true }
        // The !! fails the test with a NullPointerException when no cached row matches.
        val found = offMain { database.getCacheDao().find(cached.requestUrl, "GET", cached.requestHeaders, "")!! }
        assertEquals(cached, found)
        database.close()
    }

    @Test
    fun notificationSystemDatabaseStoresAndReadsBackASchedule() {
        val database = AppDatabases.notificationSystemDatabase(context)
        // Room has no built-in column type for a PersistableBundle, so this checks that the
        // bundle's string survives the entity's conversion.
        val bundle = PersistableBundle().apply { putString("title", "Zählerstand ablesen") }
        val entity = ScheduledNotificationEntity(3, LocalDateTime.of(2024, 6, 1, 18, 0), bundle, "reminder")
        offMain { database.notificationDao().add(entity); true }
        val read = offMain { database.notificationDao().get(3)!! }
        // Bundles do not compare by value. The schedule time and the bundle's single key are
        // therefore checked separately instead of comparing the whole entity.
        assertEquals(entity.scheduleTime, read.scheduleTime)
        assertEquals("Zählerstand ablesen", read.notification.getString("title"))
        // getAll must return exactly the one row added in this test.
        assertEquals(1, offMain { database.notificationDao().getAll() }.size)
        database.close()
    }

    @Test
    fun aScheduleWhoseBundleHoldsAFlagAndAListIsReadBack() {
        val database = AppDatabases.notificationSystemDatabase(context)
        // A boolean and a string array check that value types other than strings also survive
        // storage in the bundle.
        val bundle = PersistableBundle().apply {
            putBoolean("snoozed", true)
            putStringArray("contracts", arrayOf("30001234", "30005678"))
        }
        offMain { database.notificationDao().add(ScheduledNotificationEntity(4, LocalDateTime.of(2024, 6, 1, 18, 0), bundle, "reminder")); true }
        // The cast reads the single stored row as a ScheduledNotificationEntity so its bundle can
        // be reached.
        val read = (offMain { database.notificationDao().getAll() }.single() as ScheduledNotificationEntity).notification
        assertEquals(true, read.getBoolean("snoozed"))
        // The array is turned into a list because arrays compare by identity. The comparison also
        // requires the two numbers to keep their order.
        assertEquals(listOf("30001234", "30005678"), read.getStringArray("contracts")!!.toList())
        database.close()
    }

    @Test
    fun appDatabaseOfVersion22MigratesTo26AndKeepsItsRows() {
        // The file is written at the exact path Room uses for the app database, so Room opens and
        // migrates it instead of creating a new one.
        val file = context.getDatabasePath(AppDatabases.DEFAULT_APP_DATABASE_NAME)
        // No database has been opened yet, so the directory may not exist. openOrCreateDatabase
        // needs that directory.
        file.parentFile!!.mkdirs()
        // use closes this handle before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE IF NOT EXISTS `DalmeZoStatusEntity` (`createdAt` INTEGER, `json` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `contractAccountNumber` TEXT)")
            old.execSQL("CREATE TABLE IF NOT EXISTS `DalmeZoStatusPendingProcessingEntity` (`createdAt` INTEGER, `startDate` INTEGER, `processState` TEXT, `contractNumber` TEXT, `contractType` TEXT, `statusCode` INTEGER, `statusTitle` TEXT, `statusText` TEXT, `statusDescription` TEXT, `notificationTitle` TEXT, `notificationBody` TEXT, `installmentValue` REAL, `buttonUrl` TEXT, `buttonText` TEXT, `plusProductTitle` TEXT, `plusProductDescription` TEXT, `orderId` TEXT NOT NULL, `missingMeterNumber` INTEGER NOT NULL, `missingPreviousProvider` INTEGER NOT NULL, `missingCostumerId` INTEGER NOT NULL, `productName` TEXT, `dayUntilDelivery` INTEGER NOT NULL, `screenTitle` TEXT, `meterNumber` TEXT, `providerName` TEXT, `providerId` TEXT, `customerId` TEXT, `gasContract` INTEGER NOT NULL, `powerContract` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")
            old.execSQL("CREATE TABLE IF NOT EXISTS `OfflineMeterReadingEntity` (`createdAt` INTEGER, `json` TEXT, `meterReadingId` TEXT NOT NULL, PRIMARY KEY(`meterReadingId`))")
            old.execSQL("CREATE TABLE IF NOT EXISTS `EnergyCheckDataEntity` (`id` INTEGER PRIMARY KEY NOT NULL, `json` TEXT)")
            // Every NOT NULL integer column gets an explicit value so the insert is accepted. The
            // contract type is stored as the text strom, which must come back as ELECTRICITY.
            old.execSQL(
                "INSERT INTO DalmeZoStatusPendingProcessingEntity (processState, contractNumber, contractType, orderId, missingMeterNumber, missingPreviousProvider, missingCostumerId, dayUntilDelivery, gasContract, powerContract) VALUES (?, ?, ?, ?, 0, 1, 0, 5, 0, 1)",
                arrayOf("Lieferung", "8000789", "strom", "order-old")
            )
            // Setting the file's user_version to 22 is what makes Room treat the file as version
            // 22 and run its migrations from there.
            old.version = 22
        }

        val database = AppDatabases.defaultAppDatabase(context)
        val migrated = database.dao.observeLatest("order-old").subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("8000789", migrated.contractNumber)
        assertEquals(ContractTypeEntity.ELECTRICITY, migrated.contractType)
        // A row written before these columns existed must come out with missingMaLoId false and
        // maLoId null.
        assertEquals(false, migrated.missingMaLoId)
        assertEquals(null, migrated.maLoId)
        // Saving and loading a notification shows the migrated database has a working table for
        // it. The hand-written version-22 schema did not create that table.
        val notification = AssignedNotification(0, 1, null, null, null, null, null, null, "8000789")
        database.migrationDao.saveAll(arrayListOf(notification)).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(1, database.migrationDao.loadReadings("8000789").blockingFirst().size)
        // The version is read through Room's open helper, off the main thread, to confirm that the
        // migrations ended at 26.
        assertEquals(26, offMain { database.openHelper.readableDatabase.version })
        database.close()
    }
}
