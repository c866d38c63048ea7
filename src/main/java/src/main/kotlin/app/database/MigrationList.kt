package app.database

object MigrationList {

    /**
     * The number pairs chain 22-23, 23-24, 24-25, 25-26; a new entry should start at 26 so no gap
     * appears.
     */
    val migrations: List<m2.b_2> = listOf(
        object : m2.b_2(22, 23) {
            // The order matters: the copy must read the old table before the drop, and the rename
            // needs the old name to be free.
            override fun a(database: s2.a_2) {
                // 1) Create a temporary table for new columns
                database.i("CREATE TABLE IF NOT EXISTS DalmeZoStatusPendingProcessingEntityTemporary (`createdAt` INTEGER, `startDate` INTEGER, `processState` TEXT, `contractNumber` TEXT, `contractType` TEXT, `statusCode` INTEGER, `statusTitle` TEXT, `statusText` TEXT, `statusDescription` TEXT, `notificationTitle` TEXT, `notificationBody` TEXT, `installmentValue` REAL, `buttonUrl` TEXT, `buttonText` TEXT, `plusProductTitle` TEXT, `plusProductDescription` TEXT, `orderId` TEXT NOT NULL, `missingMeterNumber` INTEGER NOT NULL, `missingPreviousProvider` INTEGER NOT NULL, `missingCostumerId` INTEGER NOT NULL, `productName` TEXT, `dayUntilDelivery` INTEGER NOT NULL, `screenTitle` TEXT, `meterNumber` TEXT, `providerName` TEXT, `providerId` TEXT, `customerId` TEXT, `gasContract` INTEGER NOT NULL, `powerContract` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")

                // 2) Copy existing data from the table to the temporary table
                val statement =
                        "INSERT INTO DalmeZoStatusPendingProcessingEntityTemporary(createdAt, startDate, processState, contractNumber, contractType, statusCode, statusTitle, statusText, statusDescription, notificationTitle, notificationBody, installmentValue, buttonUrl, buttonText, plusProductTitle, plusProductDescription, orderId, missingMeterNumber, missingPreviousProvider, missingCostumerId, productName, dayUntilDelivery, screenTitle, meterNumber, providerName, providerId, customerId, gasContract, powerContract) SELECT createdAt, startDate, processState, contractNumber, contractType, statusCode, statusTitle, statusText, statusDescription, notificationTitle, notificationBody, installmentValue, buttonUrl, buttonText, plusProductTitle, plusProductDescription, orderId, missingMeterNumber, missingPreviousProvider, missingCostumerId, productName, dayUntilDelivery, screenTitle, meterNumber, providerName, providerId, customerId, gasContract, powerContract FROM DalmeZoStatusPendingProcessingEntity"
                // Both column lists must keep the same order. A NULL or duplicate orderId in the
                // old rows makes this insert fail.
                database.i(statement)

                // 3) Remove the old original table
                database.i("DROP TABLE DalmeZoStatusPendingProcessingEntity")

                // 4) Change the table name to the correct one
                database.i("ALTER TABLE DalmeZoStatusPendingProcessingEntityTemporary RENAME TO DalmeZoStatusPendingProcessingEntity")

                // 5) add columns
                database.i("ALTER TABLE DalmeZoStatusPendingProcessingEntity ADD COLUMN maloId TEXT")
                // SQLite requires a default when adding a NOT NULL column; existing rows get 0.
                database.i("ALTER TABLE DalmeZoStatusPendingProcessingEntity ADD COLUMN missingMaloId INTEGER NOT NULL DEFAULT 0")
            }
        },
        object : m2.b_2(23, 24) {
            override fun a(database: s2.a_2) {
                // IF EXISTS keeps this step from failing when the table was never created.
                database.i("DROP TABLE IF EXISTS EnergyCheckDataEntity")
            }
        },
        object : m2.b_2(24, 25) {
            override fun a(database: s2.a_2) {
                // IF NOT EXISTS lets this step run even when the table is already there.
                database.i("CREATE TABLE IF NOT EXISTS `assigned_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `link_text` TEXT, `link_target` TEXT, `valid_from` INTEGER, `valid_to` INTEGER)")
            }
        },
        object : m2.b_2(25, 26) {
            override fun a(database: s2.a_2) {
                // The column is nullable, so existing notifications get NULL here.
                database.i("ALTER TABLE `assigned_notification` ADD COLUMN `contract_number` TEXT")
            }
        }
    )
}
