/*
 * Room schema migrations that step the database from version 22 up to 26, one version per step,
 * run in sequence when an older database is opened. The first rebuilds the pending-processing
 * status table by copy, drop and rename, then adds two columns. Later steps drop an old table,
 * create a notification table and add a contract-number column to it.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationList {

    /**
     * Versions form an unbroken chain 22→23→24→25→26, so a database at any of them reaches 26 by
     * running the remaining steps in order.
     */
    val migrations: List<Migration> = listOf(
        object : Migration(22, 23) {
            // The rebuilt table makes orderId the primary key and the integer flags NOT NULL, so
            // the copy fails if an existing row has a duplicate orderId or a null in one of those
            // columns.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 1) Create a temporary table for new columns
                database.execSQL("CREATE TABLE IF NOT EXISTS DalmeZoStatusPendingProcessingEntityTemporary (`createdAt` INTEGER, `startDate` INTEGER, `processState` TEXT, `contractNumber` TEXT, `contractType` TEXT, `statusCode` INTEGER, `statusTitle` TEXT, `statusText` TEXT, `statusDescription` TEXT, `notificationTitle` TEXT, `notificationBody` TEXT, `installmentValue` REAL, `buttonUrl` TEXT, `buttonText` TEXT, `plusProductTitle` TEXT, `plusProductDescription` TEXT, `orderId` TEXT NOT NULL, `missingMeterNumber` INTEGER NOT NULL, `missingPreviousProvider` INTEGER NOT NULL, `missingCostumerId` INTEGER NOT NULL, `productName` TEXT, `dayUntilDelivery` INTEGER NOT NULL, `screenTitle` TEXT, `meterNumber` TEXT, `providerName` TEXT, `providerId` TEXT, `customerId` TEXT, `gasContract` INTEGER NOT NULL, `powerContract` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")

                // 2) Copy existing data from the table to the temporary table
                val statement =
                        "INSERT INTO DalmeZoStatusPendingProcessingEntityTemporary(createdAt, startDate, processState, contractNumber, contractType, statusCode, statusTitle, statusText, statusDescription, notificationTitle, notificationBody, installmentValue, buttonUrl, buttonText, plusProductTitle, plusProductDescription, orderId, missingMeterNumber, missingPreviousProvider, missingCostumerId, productName, dayUntilDelivery, screenTitle, meterNumber, providerName, providerId, customerId, gasContract, powerContract) SELECT createdAt, startDate, processState, contractNumber, contractType, statusCode, statusTitle, statusText, statusDescription, notificationTitle, notificationBody, installmentValue, buttonUrl, buttonText, plusProductTitle, plusProductDescription, orderId, missingMeterNumber, missingPreviousProvider, missingCostumerId, productName, dayUntilDelivery, screenTitle, meterNumber, providerName, providerId, customerId, gasContract, powerContract FROM DalmeZoStatusPendingProcessingEntity"
                // Values are matched by position, so the INSERT and SELECT column lists must stay
                // in the same order.
                database.execSQL(statement)

                // 3) Remove the old original table
                database.execSQL("DROP TABLE DalmeZoStatusPendingProcessingEntity")

                // 4) Change the table name to the correct one
                database.execSQL("ALTER TABLE DalmeZoStatusPendingProcessingEntityTemporary RENAME TO DalmeZoStatusPendingProcessingEntity")

                // 5) add columns
                database.execSQL("ALTER TABLE DalmeZoStatusPendingProcessingEntity ADD COLUMN maloId TEXT")
                // SQLite only adds a NOT NULL column when it has a non-null default; DEFAULT 0
                // gives every existing row a value.
                database.execSQL("ALTER TABLE DalmeZoStatusPendingProcessingEntity ADD COLUMN missingMaloId INTEGER NOT NULL DEFAULT 0")
            }
        },
        object : Migration(23, 24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF EXISTS keeps this step from failing when the table is already gone.
                database.execSQL("DROP TABLE IF EXISTS EnergyCheckDataEntity")
            }
        },
        object : Migration(24, 25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets the step pass if the table already exists; the columns must
                // match what Room expects for the entity, because Room validates the schema after
                // migrating.
                database.execSQL("CREATE TABLE IF NOT EXISTS `assigned_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `link_text` TEXT, `link_target` TEXT, `valid_from` INTEGER, `valid_to` INTEGER)")
            }
        },
        object : Migration(25, 26) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new column is nullable TEXT, so existing rows simply get NULL and no default
                // is needed.
                database.execSQL("ALTER TABLE `assigned_notification` ADD COLUMN `contract_number` TEXT")
            }
        }
    )
}
