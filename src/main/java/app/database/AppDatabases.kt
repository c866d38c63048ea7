package app.database

import android.content.Context
import androidx.room.Room
import com.bravara.zuhauseplus.data.appapi.cache.ApiCacheDatabase
import com.bravara.zuhauseplus.data.appdatabase.DefaultAppDatabase
import com.bravara.zuhauseplus.data.notification.NotificationSystemDatabase

/**
 * Builds the app's three Room databases. The app database is opened with the migrations of
 * MigrationList, so a database of version 22 or later is migrated to 26 in place.
 */
object AppDatabases {
    const val DEFAULT_APP_DATABASE_NAME = "default_app_database"
    const val API_CACHE_DATABASE_NAME = "api_cache_database"
    const val NOTIFICATION_SYSTEM_DATABASE_NAME = "notification_system_database"

    @JvmStatic
    fun defaultAppDatabase(context: Context): DefaultAppDatabase =
        Room.databaseBuilder(context, DefaultAppDatabase::class.java, DEFAULT_APP_DATABASE_NAME)
            .addMigrations(*MigrationList.migrations.toTypedArray())
            .build()

    @JvmStatic
    fun apiCacheDatabase(context: Context): ApiCacheDatabase =
        Room.databaseBuilder(context, ApiCacheDatabase::class.java, API_CACHE_DATABASE_NAME).build()

    @JvmStatic
    fun notificationSystemDatabase(context: Context): NotificationSystemDatabase =
        Room.databaseBuilder(context, NotificationSystemDatabase::class.java, NOTIFICATION_SYSTEM_DATABASE_NAME).build()
}
