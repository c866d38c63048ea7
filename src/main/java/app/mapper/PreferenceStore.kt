/*
 * Declares a key-value store of nullable strings and longs, plus one boolean flag that takes no
 * key.
 */
package app.mapper

interface PreferenceStore {
    fun getString(key: String?): String?

    fun getLong(key: String?): Long?

    fun getFlag(): Boolean?

    fun setFlag(value: Boolean?)

    fun putString(key: String?, value: String?)

    fun putLong(key: String?, value: Long?)

    fun remove(key: String?)
}
