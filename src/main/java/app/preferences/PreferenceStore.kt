package app.preferences

import io.reactivex.rxjava3.core.Single

/**
 * Values are stored under a key inside a named module. In SharedPreferenceStore a null value on
 * save removes the key, and each getter returns null when the key is absent.
 */
interface PreferenceStore {
    /**
     * Saves a string-value with the provided key under the provided module.
     */
    fun saveString(
        module: String,
        key: String,
        value: String?
    )

    fun getLong(
        module: String,
        key: String
    ): Long?

    /**
     * Saves a long-value with the provided key under the provided module.
     */
    fun saveLong(
        module: String,
        key: String,
        value: Long?
    )

    fun getStringSet(
        module: String?,
        key: String
    ): Set<String>?

    fun getBoolean(
        module: String,
        key: String
    ): Boolean?

    /**
     * Saves a boolean-value with the provided key under the provided module.
     */
    fun saveBoolean(
        module: String,
        value: Boolean?,
        key: String
    )

    fun clearModule(module: String)

    fun saveStringSet(
        module: String?,
        key: String,
        value: Set<String>?
    )

    /**
     * The names of the stored modules.
     */
    fun getModuleKeys(): Single<Set<String>>

    fun getString(
        module: String,
        key: String
    ): String?
}
