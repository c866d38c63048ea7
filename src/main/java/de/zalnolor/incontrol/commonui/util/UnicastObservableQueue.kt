/*
 * Buffers items emitted from any thread and hands each to at most one observer, only while that
 * observer's lifecycle owner is resumed. emit posts onto the main scheduler and observe asserts
 * the main thread, so the flag, the queue and the observer slot are used on that thread. Until an
 * observer is attached and its owner resumes, every item waits in the queue. onResume then flushes
 * the queue in emission order.
 */
package de.zalnolor.incontrol.commonui.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.scheduling.SchedulerProvider

class UnicastObservableQueue<E>
constructor(
    private val schedulerProvider: SchedulerProvider
) {
    private val observerLifecycleObserver = object : DefaultLifecycleObserver {

        // Item delivery is enabled on resume and any items queued so far are flushed in order.
        override fun onResume(owner: LifecycleOwner) = setStartedAndDrain(true)
        // Pausing only clears the flag, so items emitted while paused are queued until the next
        // resume.
        override fun onPause(owner: LifecycleOwner) = setStartedAndDrain(false)

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Clearing the slot lets a later observe call pass the single-observer check.
            observer = null
        }
    }

    private var isStarted = false
    private val pendingItems = ArrayList<E>()
    private var observer: Observer<E>? = null

    private fun setStartedAndDrain(started: Boolean) {
        isStarted = started
        if (started) {
            // Without an observer the queue is left intact for a later resume.
            val localObserver = observer ?: return
            while (pendingItems.isNotEmpty()) localObserver.onChanged(pendingItems.removeFirst())
        }
    }

    fun emit(t: E) {
        schedulerProvider.getMainScheduler().scheduleDirect {
            val activeObserver = observer
            if (isStarted && activeObserver != null) {
                activeObserver.onChanged(t)
            } else {
                pendingItems += t
            }
        }
    }

    fun observe(owner: LifecycleOwner, observer: Observer<E>?) {
        schedulerProvider.checkMainThread()
        // A second observe while one is attached throws IllegalStateException. A null observer
        // leaves the slot empty, so a later call still succeeds.
        check(this.observer == null) { "Observer already attached" }
        this.observer = observer
        owner.lifecycle.addObserver(observerLifecycleObserver)
    }
}
