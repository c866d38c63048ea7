/*
 * Gives access to three reading data-access objects, typed ReadingDao, ReadingSource and
 * ReadingStore.
 */
package app.database

import app.database.dao.ReadingDao
import app.database.dao.ReadingSource
import app.database.dao.ReadingStore

interface DatabaseProvider {
    val dao: ReadingDao
    val migrationDao: ReadingSource
    val energyDao: ReadingStore
}
