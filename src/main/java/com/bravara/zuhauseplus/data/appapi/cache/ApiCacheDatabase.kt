package com.bravara.zuhauseplus.data.appapi.cache

import app.cache2.CacheDao
import database.BaseDatabase

/**
 * Cache database whose entries are reached only through getCacheDao.
 */
abstract class ApiCacheDatabase : BaseDatabase() {

    abstract fun getCacheDao(): CacheDao
}
