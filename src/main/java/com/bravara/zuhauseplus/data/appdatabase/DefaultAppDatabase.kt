/*
 * Base Room database that also acts as a DatabaseProvider.
 */
package com.bravara.zuhauseplus.data.appdatabase

import androidx.room.RoomDatabase
import app.database.DatabaseProvider

abstract class DefaultAppDatabase : RoomDatabase(), DatabaseProvider
