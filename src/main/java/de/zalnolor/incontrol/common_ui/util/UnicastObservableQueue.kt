/*
 * Delivers items to a single observer on the main thread, holding them back while the observer's
 * lifecycle owner is not resumed. enqueue posts each item to the main looper. Items enqueued
 * before observe, or while paused, wait in pendingItems, and the start and resume callbacks flush
 * them in order. observe must run on the main thread and attaches at most one observer at a time.
 */
package de.zalnolor.incontrol.common_ui.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import m5.AppConfig

class UnicastObservableQueue<E>(private val schedulerProvider: AppConfig) {

    private var observer: Observer<E>? = null
    private val pendingItems = ArrayList<E>()
    private var resumed: Boolean = false
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * resumed holds from onStart or onResume until onPause. onStop is not overridden, so the
     * paused state carries through stop.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            resumed = true
            flushQueue()
        }

        override fun onResume(owner: LifecycleOwner) {
            resumed = true
            flushQueue()
        }

        override fun onPause(owner: LifecycleOwner) {
            resumed = false
        }

        // Clearing the observer lets a later observe call attach a new one. Items enqueued
        // meanwhile stay queued until that owner starts.
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            observer = null
        }
    }

    fun enqueue(item: E) {
        // Delivery runs on the main thread, not the caller's thread. While resumed with no
        // observer attached, the item is dropped rather than queued.
        mainHandler.post {
            if (!resumed) {
                pendingItems.add(item)
                return@post
            }
            observer?.onChanged(item)
        }
    }

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<E>) {
        if (!schedulerProvider.isMainThread()) {
            throw IllegalThreadStateException("Must be called on main thread")
        }
        if (this.observer != null) {
            throw IllegalStateException("Observer already attached")
        }
        this.observer = observer
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun flushQueue() {
        // With no observer, pending items stay queued for a later flush. Each item is removed
        // before it is delivered.
        observer?.let { observer ->
            while (pendingItems.isNotEmpty()) {
                observer.onChanged(pendingItems.removeFirst())
            }
        }
    }
}
