package util

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The value stored under [key], of whatever type it was put; null when absent.
 */
@Suppress("DEPRECATION")
fun Bundle.readValue(key: String): Any? = get(key)

/**
 * Keeps [disposable] in this container, so it is disposed with it.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/**
 * The Parcelable stored under [key], read with the typed getter where the platform has it.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key) as? T
    }
