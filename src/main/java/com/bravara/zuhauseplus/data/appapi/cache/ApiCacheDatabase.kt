/*
 * Declares a Room database whose single abstract accessor supplies a CacheDao.
 */
package com.bravara.zuhauseplus.data.appapi.cache

import app.cache2.CacheDao
import androidx.room.RoomDatabase

abstract class ApiCacheDatabase : RoomDatabase() {

    abstract fun getCacheDao(): CacheDao
}
